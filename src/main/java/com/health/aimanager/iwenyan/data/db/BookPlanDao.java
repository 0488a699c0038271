/*
 * Reads, inserts, updates and deletes book_plan rows. The abstract methods carry the queries, and
 * each default method only forwards to one of them, so both names run the same query.
 * deletePlanById does not delete anything: it forwards to unselectPlanById.
 */
package com.health.aimanager.iwenyan.data.db;

import java.util.ArrayList;

public interface BookPlanDao {

    void deletePlan(String bookCode);

    /** Unselects the plan (isSelected "0"), which takes it out of getPlanList; the row is kept. */
    void unselectPlanById(int id);

    default void deletePlanById(int id) {
        unselectPlanById(id);
    }

    ArrayList<BookPlan> getAllPlans();

    ArrayList<BookPlan> getSelectedFenronorPlans();

    ArrayList<BookPlan> getPlanList();

    ArrayList<BookPlan> getPlansByBookCode(String bookCode);

    void insertPlan(BookPlan plan);

    void updatePlanField(String bookCode, String isSelected);

    void updatePlanUser(String oldBookUser, String newBookUser);

    default ArrayList<BookPlan> queryAll() {
        return getAllPlans();
    }

    default ArrayList<BookPlan> queryPlans() {
        return getPlanList();
    }

    default void updateSelected(String bookCode, String isSelected) {
        updatePlanField(bookCode, isSelected);
    }

    default void deleteByBookCode(String bookCode) {
        deletePlan(bookCode);
    }
}
