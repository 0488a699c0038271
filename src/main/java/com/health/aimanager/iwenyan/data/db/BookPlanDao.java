package com.health.aimanager.iwenyan.data.db;

import java.util.ArrayList;

public interface BookPlanDao {

    void deletePlan(String bookCode);

    void deletePlanById(int id);

    ArrayList<BookPlan> getActivePlans();

    ArrayList<BookPlan> getAllPlans();

    ArrayList<BookPlan> getPlanList();

    /**
     * Returns a list because several plans can share one bookCode. deletePlan takes that same key.
     */
    ArrayList<BookPlan> getPlansByBookCode(String bookCode);

    void insertPlan(BookPlan plan);

    void updatePlanField(String bookCode, String isSelected);

    void updatePlanUser(String oldBookUser, String newBookUser);
}
