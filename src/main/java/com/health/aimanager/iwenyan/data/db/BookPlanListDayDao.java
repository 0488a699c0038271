/*
 * Reads, batch-inserts, updates and deletes book_plan_list_day rows keyed by book code; the one
 * default method, deleteByBookCode, only forwards to deleteListDays, so both names run the same
 * query.
 */
package com.health.aimanager.iwenyan.data.db;

import java.util.ArrayList;
import java.util.List;

public interface BookPlanListDayDao {

    void deleteListDays(String bookCode);

    ArrayList<BookPlanListDay> getAllListDays();

    ArrayList<BookPlanListDay> getListDaysByBook(String bookCode);

    ArrayList<BookPlanListDay> getListDaysByBookAndList(String bookCode, String listNumber);

    ArrayList<BookPlanListDay> getListDaysByPlan(String bookCode);

    void insertListDays(List<BookPlanListDay> items);

    void updateDayStatus(String dayNumber, String bookCode, String listNumber, String isSelectedDay);

    default void deleteByBookCode(String bookCode) {
        deleteListDays(bookCode);
    }
}
