/*
 * Stores and reads rows of the book_plan_list_day table for the BookPlanListDayDao interface,
 * using Room's adapter, shared-statement and query helpers. The constructor fixes all SQL in
 * objects held in final fields, and every method works against the one RoomDatabase passed in.
 * insertListDays binds each BookPlanListDay into 47 columns inside one transaction. The four read
 * methods bind their filters, walk a cursor and copy the same 47 columns back into new objects.
 * deleteListDays and updateDayStatus borrow a shared statement, bind every slot, run it in a
 * transaction and hand the statement back.
 */
package com.health.aimanager.iwenyan.data.db;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The class keeps no changing state: every field is final and set once in the constructor, so
 * repeated calls reuse the same database, adapters and statement holders. The write methods borrow
 * their statement with acquire() and return it with release(), which is the pairing
 * SharedSQLiteStatement needs in order to hand out its compiled statement again. The read methods
 * instead take a fresh RoomSQLiteQuery from acquire() on every call and release it when done, so
 * no read state carries from one call to the next.
 */
public final class BookPlanListDayDao_Impl implements BookPlanListDayDao {
    /**
     * The constructor passes this same database to each adapter and statement holder. The methods
     * use it for assertNotSuspendingTransaction(), for beginning and ending transactions, and as
     * the source of every cursor.
     */
    private final RoomDatabase __db;

    /**
     * Holds the 47-column INSERT OR ABORT and its bind; insertListDays is the method that drives
     * it. Because the type argument is Object, the adapter accepts any element and only bind
     * narrows it to BookPlanListDay, so a list holding another type fails at that element with
     * ClassCastException while the batch is running.
     */
    private final EntityInsertionAdapter<Object> __insertionAdapterOfBookPlanListDay;

    /**
     * Holds a DELETE keyed on id. Its bind reads only the entity's id, so two objects with the
     * same id and different other fields delete the same row.
     */
    private final EntityDeletionOrUpdateAdapter<Object> __deletionAdapterOfBookPlanListDay;

    /**
     * Holds a full-row UPDATE keyed on id. All 47 columns are written from the entity, and the
     * same id is bound a second time for the WHERE clause, so the row is found by the id it keeps.
     */
    private final EntityDeletionOrUpdateAdapter<Object> __updateAdapterOfBookPlanListDay;

    /**
     * Shared DELETE with one slot, the id. The caller binds slot 1 itself after acquire(), so it
     * takes a bare value rather than an entity, unlike the deletion adapter above.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookPlanListDayById;

    /**
     * Shared DELETE that removes the rows of one book; deleteListDays binds its bookCode argument
     * into slot 1. Several rows can carry the same bookCode, so one call may remove many rows, or
     * none when nothing matches.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookPlanListDayByBookCode;

    /**
     * Shared UPDATE that writes only bk1 and bk2 of the row with a given id. The slots follow the
     * placeholders left to right: bk1, then bk2, then id. Every other column of that row is left
     * as it is.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDayById;

    /**
     * Shared UPDATE of isListFinished alone, for rows matching bookCode, isListOrDay and
     * listNumber together. Slot 1 carries the new value and slots 2 to 4 the three filters, in
     * that order.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDayisListFinishedBylistNumber;

    /**
     * Shared UPDATE that writes isListFinished and listFinishedDate in one statement, with the
     * same three filters as the statement above. Slots 1 and 2 carry the new values and slots 3 to
     * 5 the filters. Both columns are set, not only the date.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDaylistFinishedDateBylistNumber;

    /**
     * Shared UPDATE of isSelectedDay for the rows of one bookCode and dayNumber; the slot order is
     * value, bookCode, dayNumber. getListDaysByPlan later returns only rows whose isSelectedDay
     * equals the text "1".
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDayisSelectedDayBydayNumber;

    /**
     * Shared UPDATE of selectedList for the rows of one bookCode and dayNumber, with slot order
     * value, bookCode, dayNumber. updateDayStatus filters on this same column, so a row's
     * selectedList decides whether that later update reaches it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDayselectedListBydayNumber;

    /**
     * Shared UPDATE of the four listClickIn columns for one bookCode, dayNumber and selectedList.
     * updateDayStatus acquires it and binds all seven of its slots.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDaylistClickInOKBydayNumberselectedList;

    /**
     * Shared UPDATE of listClickInAllOK alone for one bookCode and dayNumber. It has no
     * selectedList filter, so it reaches every selectedList value of that day. The slot order is
     * value, bookCode, dayNumber.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBookPlanListDaylistClickInOKBydayNumberNopage;

    /**
     * Shared UPDATE whose only slot is bookCode. The new values are written into the SQL itself:
     * the three listClickIn flags go back to the text '0' and listClickInDate to an empty string,
     * for every row of the book.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetClickInByBookCode;

    /**
     * All SQL text is fixed here, once per instance. Each anonymous subclass returns its statement
     * from createQuery(). Every statement names book_plan_list_day directly, so renaming the table
     * means editing each string.
     */
    public BookPlanListDayDao_Impl(RoomDatabase __db) {
        // Stored first, because the methods read this.__db. The adapters and statement holders
        // below receive the same instance through the parameter rather than through the field.
        this.__db = __db;
        // Each anonymous object is given only the database and supplies its SQL through
        // createQuery(). The assignments carry no dependency on one another, so their order here
        // has no effect on behaviour.
        this.__insertionAdapterOfBookPlanListDay = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // All 47 columns are named, one placeholder each, so bind must fill slots 1 to 47
                // in exactly this column order. A new column means extending the list, the
                // placeholders and bind together. OR ABORT makes a constraint violation fail this
                // statement with an exception, which then propagates out of insertListDays.
                return "INSERT OR ABORT INTO `book_plan_list_day` (`id`,`aName`,`pName`,`verName`,`verCode`,`channel`,`dId`,`vipid`,`openId`,`iosId`,`idfa`,`idfv`,`pNumber`,`bookName`,`bookUser`,`bookCode`,`bookCount`,`isSelected`,`planCycle`,`planEveryCount`,`planFinishedDay`,`planOrder`,`playListCount`,`planIsModify`,`planResidueDay`,`planAddDate`,`isListOrDay`,`listNumber`,`dayNumberList`,`isListFinished`,`listFinishedDate`,`dayNumber`,`isSelectedDay`,`isDataShow`,`selectedList`,`listNumberList`,`listStudyingCount`,`listClickInOK`,`listClickInDate`,`listClickInSelected`,`listClickInAllOK`,`dayDate`,`bk1`,`bk2`,`bk3`,`bk4`,`bk5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter's insert calls this once per element with the statement it is about to
            // execute. Every field gets either bindNull or a bind of its value, so no slot can
            // keep a value left over from the previous element.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // The cast happens here because the adapter is typed on Object. An element that is
                // not a BookPlanListDay throws ClassCastException before any slot of that element
                // is bound.
                BookPlanListDay _value = (BookPlanListDay) value;
                // The null test comes first because bindLong takes a primitive long. Passing a
                // null id straight to it would unbox null and throw NullPointerException. When id
                // is present it is unboxed and widened, so an id of 12 binds slot 1 as 12L.
                if (_value.id == null) {
                    statement.bindNull(1);
                } else {
                    // id is the only field bound through bindLong, with the slot first and the
                    // value second. The text fields below go through bindString, also with the slot
                    // first and the value second. Keep this argument order when copying a block.
                    statement.bindLong(1, _value.id);
                }
                // Every field after id is bound with bindString, so all of them are stored as
                // text. Each slot number is the field's position in the INSERT column list; aName,
                // for example, is second.
                if (_value.aName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _value.aName);
                }
                if (_value.pName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _value.pName);
                }
                if (_value.verName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _value.verName);
                }
                if (_value.verCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _value.verCode);
                }
                if (_value.channel == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _value.channel);
                }
                if (_value.dId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _value.dId);
                }
                if (_value.vipid == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _value.vipid);
                }
                if (_value.openId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _value.openId);
                }
                if (_value.iosId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _value.iosId);
                }
                if (_value.idfa == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _value.idfa);
                }
                if (_value.idfv == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _value.idfv);
                }
                if (_value.pNumber == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _value.pNumber);
                }
                if (_value.bookName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _value.bookName);
                }
                if (_value.bookUser == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _value.bookUser);
                }
                if (_value.bookCode == null) {
                    statement.bindNull(16);
                } else {
                    // bookCode goes in slot 16, its place in the column list. Eight of the ten
                    // shared statements, and all three filtered reads, match rows on this column.
                    statement.bindString(16, _value.bookCode);
                }
                // bookCount sits in slot 17, directly after bookCode. The counting resumes here
                // for the plan columns that follow, slots 18 to 26.
                if (_value.bookCount == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _value.bookCount);
                }
                if (_value.isSelected == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _value.isSelected);
                }
                if (_value.planCycle == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _value.planCycle);
                }
                if (_value.planEveryCount == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _value.planEveryCount);
                }
                if (_value.planFinishedDay == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _value.planFinishedDay);
                }
                if (_value.planOrder == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _value.planOrder);
                }
                if (_value.playListCount == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _value.playListCount);
                }
                if (_value.planIsModify == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _value.planIsModify);
                }
                if (_value.planResidueDay == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _value.planResidueDay);
                }
                if (_value.planAddDate == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _value.planAddDate);
                }
                if (_value.isListOrDay == null) {
                    statement.bindNull(27);
                } else {
                    // isListOrDay takes slot 27 and listNumber slot 28. Together with bookCode,
                    // these are the filters of the two isListFinished statements.
                    statement.bindString(27, _value.isListOrDay);
                }
                if (_value.listNumber == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _value.listNumber);
                }
                if (_value.dayNumberList == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _value.dayNumberList);
                }
                // isListFinished (slot 30) and listFinishedDate (slot 31) are the pair that the
                // two list-level shared statements rewrite after insertion.
                if (_value.isListFinished == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _value.isListFinished);
                }
                if (_value.listFinishedDate == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, _value.listFinishedDate);
                }
                if (_value.dayNumber == null) {
                    statement.bindNull(32);
                } else {
                    // dayNumber takes slot 32. getListDaysByBookAndList and the day-level update
                    // statements match on it, comparing it with the text the caller binds.
                    statement.bindString(32, _value.dayNumber);
                }
                if (_value.isSelectedDay == null) {
                    statement.bindNull(33);
                } else {
                    // isSelectedDay takes slot 33. A row inserted with the text "1" here is
                    // returned by getListDaysByPlan for its bookCode, even though nothing has
                    // updated the row since.
                    statement.bindString(33, _value.isSelectedDay);
                }
                if (_value.isDataShow == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _value.isDataShow);
                }
                if (_value.selectedList == null) {
                    statement.bindNull(35);
                } else {
                    // selectedList takes slot 35. It is the third filter of updateDayStatus, so
                    // the value inserted here decides which later status update reaches the row.
                    statement.bindString(35, _value.selectedList);
                }
                if (_value.listNumberList == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, _value.listNumberList);
                }
                if (_value.listStudyingCount == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, _value.listStudyingCount);
                }
                if (_value.listClickInOK == null) {
                    statement.bindNull(38);
                } else {
                    // Slots 38 to 41 hold listClickInOK, listClickInDate, listClickInSelected and
                    // listClickInAllOK. updateDayStatus sets these four columns, and the reset
                    // statement writes them back.
                    statement.bindString(38, _value.listClickInOK);
                }
                if (_value.listClickInDate == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, _value.listClickInDate);
                }
                if (_value.listClickInSelected == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, _value.listClickInSelected);
                }
                if (_value.listClickInAllOK == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, _value.listClickInAllOK);
                }
                if (_value.dayDate == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, _value.dayDate);
                }
                // bk1 to bk5 fill the last five slots, 43 to 47. bk1 and bk2 are also the two
                // columns that the shared by-id UPDATE rewrites.
                if (_value.bk1 == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, _value.bk1);
                }
                if (_value.bk2 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _value.bk2);
                }
                if (_value.bk3 == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, _value.bk3);
                }
                if (_value.bk4 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _value.bk4);
                }
                if (_value.bk5 == null) {
                    statement.bindNull(47);
                } else {
                    // Slot 47 is the last placeholder of the VALUES list, so binding stops here.
                    // The counts in the column list, in the placeholders and in these bind calls
                    // must all stay equal.
                    statement.bindString(47, _value.bk5);
                }
            }
        };
        // Same base class as the update adapter below. Here the SQL is a DELETE, and its bind
        // fills only slot 1.
        this.__deletionAdapterOfBookPlanListDay = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // Only the entity's id reaches this SQL; every other field of the object is
                // ignored by the delete.
                return "DELETE FROM `book_plan_list_day` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // Same Object-to-BookPlanListDay cast as the insert adapter. A null id binds NULL,
                // and because `id = NULL` is never true in SQL, such an entity deletes no row.
                BookPlanListDay _value = (BookPlanListDay) value;
                if (_value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _value.id);
                }
            }
        };
        // Built on the same base class as the deletion adapter. The two differ only in their SQL
        // and in how many slots bind fills.
        this.__updateAdapterOfBookPlanListDay = new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // SET lists the 47 columns in the same order as the INSERT, so slots 1 to 47 line
                // up with the insert's slots, and WHERE id adds slot 48. Because id is both set
                // and matched, the row keeps its id. Every other column, bookCode and dayNumber
                // included, is overwritten from the entity, so an update can move a row to another
                // book or day.
                return "UPDATE OR ABORT `book_plan_list_day` SET `id` = ?,`aName` = ?,`pName` = ?,`verName` = ?,`verCode` = ?,`channel` = ?,`dId` = ?,`vipid` = ?,`openId` = ?,`iosId` = ?,`idfa` = ?,`idfv` = ?,`pNumber` = ?,`bookName` = ?,`bookUser` = ?,`bookCode` = ?,`bookCount` = ?,`isSelected` = ?,`planCycle` = ?,`planEveryCount` = ?,`planFinishedDay` = ?,`planOrder` = ?,`playListCount` = ?,`planIsModify` = ?,`planResidueDay` = ?,`planAddDate` = ?,`isListOrDay` = ?,`listNumber` = ?,`dayNumberList` = ?,`isListFinished` = ?,`listFinishedDate` = ?,`dayNumber` = ?,`isSelectedDay` = ?,`isDataShow` = ?,`selectedList` = ?,`listNumberList` = ?,`listStudyingCount` = ?,`listClickInOK` = ?,`listClickInDate` = ?,`listClickInSelected` = ?,`listClickInAllOK` = ?,`dayDate` = ?,`bk1` = ?,`bk2` = ?,`bk3` = ?,`bk4` = ?,`bk5` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // Slots 1 to 47 are bound exactly as in the insert adapter's bind. Only the
                // trailing WHERE slot, after bk5, differs.
                BookPlanListDay _value = (BookPlanListDay) value;
                if (_value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _value.id);
                }
                if (_value.aName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _value.aName);
                }
                if (_value.pName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _value.pName);
                }
                if (_value.verName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _value.verName);
                }
                if (_value.verCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _value.verCode);
                }
                if (_value.channel == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _value.channel);
                }
                if (_value.dId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _value.dId);
                }
                if (_value.vipid == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _value.vipid);
                }
                if (_value.openId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _value.openId);
                }
                if (_value.iosId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _value.iosId);
                }
                if (_value.idfa == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _value.idfa);
                }
                if (_value.idfv == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _value.idfv);
                }
                if (_value.pNumber == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _value.pNumber);
                }
                if (_value.bookName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _value.bookName);
                }
                if (_value.bookUser == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _value.bookUser);
                }
                if (_value.bookCode == null) {
                    statement.bindNull(16);
                } else {
                    // bookCode is rewritten like every other column. An entity whose bookCode has
                    // changed since it was read moves its row out of the old book's query results.
                    statement.bindString(16, _value.bookCode);
                }
                if (_value.bookCount == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _value.bookCount);
                }
                if (_value.isSelected == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _value.isSelected);
                }
                if (_value.planCycle == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _value.planCycle);
                }
                if (_value.planEveryCount == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _value.planEveryCount);
                }
                if (_value.planFinishedDay == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _value.planFinishedDay);
                }
                if (_value.planOrder == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _value.planOrder);
                }
                if (_value.playListCount == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _value.playListCount);
                }
                if (_value.planIsModify == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _value.planIsModify);
                }
                if (_value.planResidueDay == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _value.planResidueDay);
                }
                if (_value.planAddDate == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _value.planAddDate);
                }
                if (_value.isListOrDay == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _value.isListOrDay);
                }
                if (_value.listNumber == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, _value.listNumber);
                }
                if (_value.dayNumberList == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _value.dayNumberList);
                }
                if (_value.isListFinished == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _value.isListFinished);
                }
                if (_value.listFinishedDate == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, _value.listFinishedDate);
                }
                if (_value.dayNumber == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _value.dayNumber);
                }
                if (_value.isSelectedDay == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, _value.isSelectedDay);
                }
                if (_value.isDataShow == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _value.isDataShow);
                }
                if (_value.selectedList == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, _value.selectedList);
                }
                if (_value.listNumberList == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, _value.listNumberList);
                }
                if (_value.listStudyingCount == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, _value.listStudyingCount);
                }
                if (_value.listClickInOK == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, _value.listClickInOK);
                }
                if (_value.listClickInDate == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, _value.listClickInDate);
                }
                if (_value.listClickInSelected == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, _value.listClickInSelected);
                }
                if (_value.listClickInAllOK == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, _value.listClickInAllOK);
                }
                if (_value.dayDate == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, _value.dayDate);
                }
                if (_value.bk1 == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, _value.bk1);
                }
                if (_value.bk2 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _value.bk2);
                }
                if (_value.bk3 == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, _value.bk3);
                }
                if (_value.bk4 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _value.bk4);
                }
                if (_value.bk5 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, _value.bk5);
                }
                // Slot 48 is the WHERE id and repeats the value of slot 1. For an id of 12 the SQL
                // becomes SET id = 12, … WHERE id = 12. With a null id both slots are NULL, no row
                // matches and nothing changes.
                if (_value.id == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindLong(48, _value.id);
                }
            }
        };
        // The remaining ten objects are SharedSQLiteStatement subclasses. Each holds only SQL; the
        // calling method binds the slots itself after acquire().
        this.__preparedStmtOfDeleteBookPlanListDayById = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // These statements use unquoted table and column names, while the adapters use
                // backquoted ones. SQLite reads both forms the same way for these identifiers.
                String _query = "DELETE FROM book_plan_list_day WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteBookPlanListDayByBookCode = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Matching on bookCode alone removes all rows of that book in one statement. A
                // null bookCode binds NULL and so matches no row.
                String _query = "DELETE FROM book_plan_list_day WHERE bookCode = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDayById = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // bk1 goes in slot 1, bk2 in slot 2 and the id in slot 3, following the
                // placeholders from left to right.
                String _query = "UPDATE book_plan_list_day SET bk1 = ?, bk2 = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDayisListFinishedBylistNumber = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Four placeholders: the new isListFinished first, then bookCode, isListOrDay and
                // listNumber. A row changes only when all three filters match. For example,
                // bookCode "B7", isListOrDay "x" and listNumber "2" touch only rows holding all
                // three of those values.
                String _query = "UPDATE book_plan_list_day SET isListFinished = ? WHERE bookCode = ? AND isListOrDay = ? AND listNumber = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDaylistFinishedDateBylistNumber = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Five placeholders, with the two new values ahead of the three filters. Both
                // columns change in the same statement, so under the caller's transaction they
                // change together or not at all.
                String _query = "UPDATE book_plan_list_day SET isListFinished = ?,listFinishedDate = ? WHERE bookCode = ? AND isListOrDay = ? AND listNumber = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDayisSelectedDayBydayNumber = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // The slot order is isSelectedDay, then bookCode, then dayNumber. Every row of
                // that book and day gets the same value.
                String _query = "UPDATE book_plan_list_day SET isSelectedDay = ? WHERE bookCode = ? AND dayNumber = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDayselectedListBydayNumber = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Uses the same filter as the isSelectedDay statement and writes selectedList
                // instead. Changing a row's selectedList changes which updateDayStatus calls will
                // match it.
                String _query = "UPDATE book_plan_list_day SET selectedList = ? WHERE bookCode = ? AND dayNumber = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDaylistClickInOKBydayNumberselectedList = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Seven placeholders: four new values, then bookCode, dayNumber and selectedList.
                // SQLite ignores the doubled space before listClickInSelected.
                String _query = "UPDATE book_plan_list_day SET listClickInOK = ?, listClickInDate = ?,  listClickInSelected = ?, listClickInAllOK = ? WHERE bookCode = ? AND dayNumber = ? AND selectedList = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBookPlanListDaylistClickInOKBydayNumberNopage = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Three placeholders: the new listClickInAllOK, then bookCode and dayNumber. This
                // statement touches neither listClickInOK nor the date.
                String _query = "UPDATE book_plan_list_day SET listClickInAllOK = ? WHERE bookCode = ? AND dayNumber = ?";
                return _query;
            }
        };
        this.__preparedStmtOfResetClickInByBookCode = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // Only bookCode is a placeholder, because the reset values are literals in the
                // SQL; the caller binds slot 1 and nothing else. Every row of the book is reset,
                // whatever its dayNumber or selectedList.
                String _query = "UPDATE book_plan_list_day SET listClickInOK = '0', listClickInDate = '', listClickInSelected = '0', listClickInAllOK = '0' WHERE bookCode = ?";
                return _query;
            }
        };
    }

    /**
     * Writes every element of planList through one reused statement. setTransactionSuccessful() is
     * reached only after insert has run the last element. An exception from any element skips
     * setTransactionSuccessful() and reaches endTransaction() through the outer finally. An empty
     * list runs no inserts but still passes through assertNotSuspendingTransaction(),
     * beginTransaction(), setTransactionSuccessful() and endTransaction(). A null list throws
     * NullPointerException in insert, inside the outer try, so endTransaction() still runs.
     */
    @Override
    public final void insertListDays(List planList) {
        // The check runs before beginTransaction(), so it happens outside any transaction this
        // method opens, and a failed check leaves nothing to end.
        this.__db.assertNotSuspendingTransaction();
        // beginTransaction() sits before the try. If it throws, the finally is never entered, and
        // endTransaction() is not called for a transaction that never began.
        this.__db.beginTransaction();
        try {
            // The raw List is passed through unchanged. Each element reaches bind as Object and is
            // cast there, so element types are checked one at a time as the batch proceeds.
            EntityInsertionAdapter<Object> _adapter = this.__insertionAdapterOfBookPlanListDay;
            // insert takes one statement from the adapter and writes the elements in list order. If
            // element k throws, elements after k are never reached, and the exception propagates
            // without setTransactionSuccessful() being called. bind touches all 47 slots on every
            // pass, so each element's values are set in full before executeInsert runs. The
            // statement goes back to the adapter in insert's own finally, before endTransaction()
            // in the outer one. This holds on success and on failure alike.
            _adapter.insert(planList);
            // This call sits after the insert and inside the outer try, so it only runs when every
            // element went through without an exception.
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction() commits only when setTransactionSuccessful() has run; otherwise the
            // whole batch is rolled back, including elements inserted before the failing one. For
            // example, with a list of three where the second element breaks a constraint, the
            // table is left as it was before the call.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every row of the table, each as a new BookPlanListDay. The SELECT has no ORDER BY,
     * so the order is whatever SQLite produces. An empty table gives an empty list, never null.
     */
    @Override
    public final ArrayList getAllListDays() {
        // The second argument to acquire, 0, is the number of bind slots. This query has no
        // placeholder, so nothing is bound before it runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_plan_list_day", 0);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is opened before the try, so the finally below runs only once a cursor exists
        // to close.
        Cursor _cursor = AppUiHelper.queryCursor(this.__db, _statement);
        try {
            // Each column index is looked up once by name before the loop and reused for every
            // row. The mapping therefore does not depend on the column order that SELECT *
            // produces.
            int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
            int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
            int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
            int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
            int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
            int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
            int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
            int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
            int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
            int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
            int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
            int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
            int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
            int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
            int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
            int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
            int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
            int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
            int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
            int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
            int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
            int _cursorIndexOfIsListOrDay = AppHelper.getColumnIndexOrThrow(_cursor, "isListOrDay");
            int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
            int _cursorIndexOfDayNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumberList");
            int _cursorIndexOfIsListFinished = AppHelper.getColumnIndexOrThrow(_cursor, "isListFinished");
            int _cursorIndexOfListFinishedDate = AppHelper.getColumnIndexOrThrow(_cursor, "listFinishedDate");
            int _cursorIndexOfDayNumber = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumber");
            int _cursorIndexOfIsSelectedDay = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectedDay");
            int _cursorIndexOfIsDataShow = AppHelper.getColumnIndexOrThrow(_cursor, "isDataShow");
            int _cursorIndexOfSelectedList = AppHelper.getColumnIndexOrThrow(_cursor, "selectedList");
            int _cursorIndexOfListNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "listNumberList");
            int _cursorIndexOfListStudyingCount = AppHelper.getColumnIndexOrThrow(_cursor, "listStudyingCount");
            int _cursorIndexOfListClickInOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInOK");
            int _cursorIndexOfListClickInDate = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInDate");
            int _cursorIndexOfListClickInSelected = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInSelected");
            int _cursorIndexOfListClickInAllOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInAllOK");
            int _cursorIndexOfDayDate = AppHelper.getColumnIndexOrThrow(_cursor, "dayDate");
            int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
            int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
            int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
            int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
            int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
            // getCount() sizes the list to the row count up front, so adding the rows never has to
            // grow the list's backing array.
            ArrayList _result = new ArrayList(_cursor.getCount());
            // moveToNext() starts before the first row and returns false after the last, so each
            // row is visited once. With no rows the body never runs and the list stays empty.
            while (_cursor.moveToNext()) {
                // A new object is made for each row, so no two list entries share an instance.
                // Changing one entry leaves the others, and the database, untouched.
                BookPlanListDay _item;
                _item = new BookPlanListDay();
                // getInt returns a primitive and cannot report NULL. The isNull test is what lets
                // a NULL id come back as null rather than as a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfAName)) {
                    _item.aName = null;
                } else {
                    // The text columns follow the same pattern: isNull first, then getString. The
                    // field is set to null explicitly when the column is NULL, so the object's own
                    // defaults never show through.
                    _item.aName = _cursor.getString(_cursorIndexOfAName);
                }
                if (_cursor.isNull(_cursorIndexOfPName)) {
                    _item.pName = null;
                } else {
                    _item.pName = _cursor.getString(_cursorIndexOfPName);
                }
                if (_cursor.isNull(_cursorIndexOfVerName)) {
                    _item.verName = null;
                } else {
                    _item.verName = _cursor.getString(_cursorIndexOfVerName);
                }
                if (_cursor.isNull(_cursorIndexOfVerCode)) {
                    _item.verCode = null;
                } else {
                    _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
                }
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _item.channel = null;
                } else {
                    _item.channel = _cursor.getString(_cursorIndexOfChannel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.dId = null;
                } else {
                    _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVipid)) {
                    _item.vipid = null;
                } else {
                    _item.vipid = _cursor.getString(_cursorIndexOfVipid);
                }
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _item.openId = null;
                } else {
                    _item.openId = _cursor.getString(_cursorIndexOfOpenId);
                }
                if (_cursor.isNull(_cursorIndexOfIosId)) {
                    _item.iosId = null;
                } else {
                    _item.iosId = _cursor.getString(_cursorIndexOfIosId);
                }
                if (_cursor.isNull(_cursorIndexOfIdfa)) {
                    _item.idfa = null;
                } else {
                    _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
                }
                if (_cursor.isNull(_cursorIndexOfIdfv)) {
                    _item.idfv = null;
                } else {
                    _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
                }
                if (_cursor.isNull(_cursorIndexOfPNumber)) {
                    _item.pNumber = null;
                } else {
                    _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
                }
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.bookName = null;
                } else {
                    _item.bookName = _cursor.getString(_cursorIndexOfBookName);
                }
                if (_cursor.isNull(_cursorIndexOfBookUser)) {
                    _item.bookUser = null;
                } else {
                    _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
                }
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _item.bookCode = null;
                } else {
                    _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                if (_cursor.isNull(_cursorIndexOfBookCount)) {
                    _item.bookCount = null;
                } else {
                    _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _item.isSelected = null;
                } else {
                    _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
                }
                if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
                    _item.planCycle = null;
                } else {
                    _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
                }
                if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
                    _item.planEveryCount = null;
                } else {
                    _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
                    _item.planFinishedDay = null;
                } else {
                    _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
                    _item.planOrder = null;
                } else {
                    _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
                }
                if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
                    _item.playListCount = null;
                } else {
                    _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
                    _item.planIsModify = null;
                } else {
                    _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
                }
                if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
                    _item.planResidueDay = null;
                } else {
                    _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
                    _item.planAddDate = null;
                } else {
                    _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
                }
                if (_cursor.isNull(_cursorIndexOfIsListOrDay)) {
                    _item.isListOrDay = null;
                } else {
                    _item.isListOrDay = _cursor.getString(_cursorIndexOfIsListOrDay);
                }
                if (_cursor.isNull(_cursorIndexOfListNumber)) {
                    _item.listNumber = null;
                } else {
                    _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumberList)) {
                    _item.dayNumberList = null;
                } else {
                    _item.dayNumberList = _cursor.getString(_cursorIndexOfDayNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfIsListFinished)) {
                    _item.isListFinished = null;
                } else {
                    _item.isListFinished = _cursor.getString(_cursorIndexOfIsListFinished);
                }
                if (_cursor.isNull(_cursorIndexOfListFinishedDate)) {
                    _item.listFinishedDate = null;
                } else {
                    _item.listFinishedDate = _cursor.getString(_cursorIndexOfListFinishedDate);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumber)) {
                    _item.dayNumber = null;
                } else {
                    _item.dayNumber = _cursor.getString(_cursorIndexOfDayNumber);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelectedDay)) {
                    _item.isSelectedDay = null;
                } else {
                    _item.isSelectedDay = _cursor.getString(_cursorIndexOfIsSelectedDay);
                }
                if (_cursor.isNull(_cursorIndexOfIsDataShow)) {
                    _item.isDataShow = null;
                } else {
                    _item.isDataShow = _cursor.getString(_cursorIndexOfIsDataShow);
                }
                if (_cursor.isNull(_cursorIndexOfSelectedList)) {
                    _item.selectedList = null;
                } else {
                    _item.selectedList = _cursor.getString(_cursorIndexOfSelectedList);
                }
                if (_cursor.isNull(_cursorIndexOfListNumberList)) {
                    _item.listNumberList = null;
                } else {
                    _item.listNumberList = _cursor.getString(_cursorIndexOfListNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfListStudyingCount)) {
                    _item.listStudyingCount = null;
                } else {
                    _item.listStudyingCount = _cursor.getString(_cursorIndexOfListStudyingCount);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInOK)) {
                    _item.listClickInOK = null;
                } else {
                    _item.listClickInOK = _cursor.getString(_cursorIndexOfListClickInOK);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInDate)) {
                    _item.listClickInDate = null;
                } else {
                    _item.listClickInDate = _cursor.getString(_cursorIndexOfListClickInDate);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInSelected)) {
                    _item.listClickInSelected = null;
                } else {
                    _item.listClickInSelected = _cursor.getString(_cursorIndexOfListClickInSelected);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInAllOK)) {
                    _item.listClickInAllOK = null;
                } else {
                    _item.listClickInAllOK = _cursor.getString(_cursorIndexOfListClickInAllOK);
                }
                if (_cursor.isNull(_cursorIndexOfDayDate)) {
                    _item.dayDate = null;
                } else {
                    _item.dayDate = _cursor.getString(_cursorIndexOfDayDate);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
                    _item.bk1 = null;
                } else {
                    _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
                    _item.bk2 = null;
                } else {
                    _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
                    _item.bk3 = null;
                } else {
                    _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
                    _item.bk4 = null;
                } else {
                    _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
                    _item.bk5 = null;
                } else {
                    _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
                }
                // The item is added only after all 47 fields are set. If reading a row throws, the
                // exception leaves the method and the partly built list is never returned.
                _result.add(_item);
            }
            // The return is inside the try, so the finally closes the cursor and releases the
            // query before the caller gets the list. The list holds plain objects and needs
            // neither of them afterwards.
            return _result;
        } finally {
            // The cursor is closed in finally, so an exception while mapping a row does not leave
            // it open. release() on the query object follows in the same block.
            _cursor.close();
            // After release() the RoomSQLiteQuery can be handed out again by a later acquire(), so
            // nothing may use _statement past this point.
            _statement.release();
        }
    }

    /**
     * Returns every row of one book. A null bookCode binds NULL, and `bookCode = NULL` is never
     * true, so the result is an empty list, not the rows whose bookCode is NULL.
     */
    @Override
    public final ArrayList getListDaysByBook(String bookCode) {
        // Matches rows whose bookCode equals the argument. A null bookCode is handled by its own
        // branch before the query runs, instead of reaching bindString.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_plan_list_day WHERE bookCode = ?", 1);
        // Slot 1 is the only placeholder, which matches the 1 passed to acquire().
        if (bookCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookCode);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = AppUiHelper.queryCursor(this.__db, _statement);
        try {
            // Column indexes are looked up by name, as in getAllListDays. The filter does not
            // change the set of columns, because the query still selects *.
            int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
            int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
            int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
            int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
            int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
            int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
            int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
            int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
            int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
            int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
            int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
            int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
            int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
            int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
            int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
            int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
            int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
            int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
            int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
            int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
            int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
            int _cursorIndexOfIsListOrDay = AppHelper.getColumnIndexOrThrow(_cursor, "isListOrDay");
            int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
            int _cursorIndexOfDayNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumberList");
            int _cursorIndexOfIsListFinished = AppHelper.getColumnIndexOrThrow(_cursor, "isListFinished");
            int _cursorIndexOfListFinishedDate = AppHelper.getColumnIndexOrThrow(_cursor, "listFinishedDate");
            int _cursorIndexOfDayNumber = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumber");
            int _cursorIndexOfIsSelectedDay = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectedDay");
            int _cursorIndexOfIsDataShow = AppHelper.getColumnIndexOrThrow(_cursor, "isDataShow");
            int _cursorIndexOfSelectedList = AppHelper.getColumnIndexOrThrow(_cursor, "selectedList");
            int _cursorIndexOfListNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "listNumberList");
            int _cursorIndexOfListStudyingCount = AppHelper.getColumnIndexOrThrow(_cursor, "listStudyingCount");
            int _cursorIndexOfListClickInOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInOK");
            int _cursorIndexOfListClickInDate = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInDate");
            int _cursorIndexOfListClickInSelected = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInSelected");
            int _cursorIndexOfListClickInAllOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInAllOK");
            int _cursorIndexOfDayDate = AppHelper.getColumnIndexOrThrow(_cursor, "dayDate");
            int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
            int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
            int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
            int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
            int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
            ArrayList _result = new ArrayList(_cursor.getCount());
            // Rows come back in no defined order, since there is no ORDER BY. A caller that needs
            // a particular order has to sort the list itself.
            while (_cursor.moveToNext()) {
                BookPlanListDay _item;
                _item = new BookPlanListDay();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    // getInt is reached only for a non-NULL id, as in the other readers. A NULL id
                    // stays null in the object.
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfAName)) {
                    _item.aName = null;
                } else {
                    _item.aName = _cursor.getString(_cursorIndexOfAName);
                }
                if (_cursor.isNull(_cursorIndexOfPName)) {
                    _item.pName = null;
                } else {
                    _item.pName = _cursor.getString(_cursorIndexOfPName);
                }
                if (_cursor.isNull(_cursorIndexOfVerName)) {
                    _item.verName = null;
                } else {
                    _item.verName = _cursor.getString(_cursorIndexOfVerName);
                }
                if (_cursor.isNull(_cursorIndexOfVerCode)) {
                    _item.verCode = null;
                } else {
                    _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
                }
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _item.channel = null;
                } else {
                    _item.channel = _cursor.getString(_cursorIndexOfChannel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.dId = null;
                } else {
                    _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVipid)) {
                    _item.vipid = null;
                } else {
                    _item.vipid = _cursor.getString(_cursorIndexOfVipid);
                }
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _item.openId = null;
                } else {
                    _item.openId = _cursor.getString(_cursorIndexOfOpenId);
                }
                if (_cursor.isNull(_cursorIndexOfIosId)) {
                    _item.iosId = null;
                } else {
                    _item.iosId = _cursor.getString(_cursorIndexOfIosId);
                }
                if (_cursor.isNull(_cursorIndexOfIdfa)) {
                    _item.idfa = null;
                } else {
                    _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
                }
                if (_cursor.isNull(_cursorIndexOfIdfv)) {
                    _item.idfv = null;
                } else {
                    _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
                }
                if (_cursor.isNull(_cursorIndexOfPNumber)) {
                    _item.pNumber = null;
                } else {
                    _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
                }
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.bookName = null;
                } else {
                    _item.bookName = _cursor.getString(_cursorIndexOfBookName);
                }
                if (_cursor.isNull(_cursorIndexOfBookUser)) {
                    _item.bookUser = null;
                } else {
                    _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
                }
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _item.bookCode = null;
                } else {
                    // bookCode is still copied from the cursor, not from the parameter. Every row
                    // returned here matched the argument, so the two agree.
                    _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                if (_cursor.isNull(_cursorIndexOfBookCount)) {
                    _item.bookCount = null;
                } else {
                    _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _item.isSelected = null;
                } else {
                    _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
                }
                if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
                    _item.planCycle = null;
                } else {
                    _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
                }
                if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
                    _item.planEveryCount = null;
                } else {
                    _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
                    _item.planFinishedDay = null;
                } else {
                    _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
                    _item.planOrder = null;
                } else {
                    _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
                }
                if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
                    _item.playListCount = null;
                } else {
                    _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
                    _item.planIsModify = null;
                } else {
                    _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
                }
                if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
                    _item.planResidueDay = null;
                } else {
                    _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
                    _item.planAddDate = null;
                } else {
                    _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
                }
                if (_cursor.isNull(_cursorIndexOfIsListOrDay)) {
                    _item.isListOrDay = null;
                } else {
                    _item.isListOrDay = _cursor.getString(_cursorIndexOfIsListOrDay);
                }
                if (_cursor.isNull(_cursorIndexOfListNumber)) {
                    _item.listNumber = null;
                } else {
                    _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumberList)) {
                    _item.dayNumberList = null;
                } else {
                    _item.dayNumberList = _cursor.getString(_cursorIndexOfDayNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfIsListFinished)) {
                    _item.isListFinished = null;
                } else {
                    _item.isListFinished = _cursor.getString(_cursorIndexOfIsListFinished);
                }
                if (_cursor.isNull(_cursorIndexOfListFinishedDate)) {
                    _item.listFinishedDate = null;
                } else {
                    _item.listFinishedDate = _cursor.getString(_cursorIndexOfListFinishedDate);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumber)) {
                    _item.dayNumber = null;
                } else {
                    _item.dayNumber = _cursor.getString(_cursorIndexOfDayNumber);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelectedDay)) {
                    _item.isSelectedDay = null;
                } else {
                    _item.isSelectedDay = _cursor.getString(_cursorIndexOfIsSelectedDay);
                }
                if (_cursor.isNull(_cursorIndexOfIsDataShow)) {
                    _item.isDataShow = null;
                } else {
                    _item.isDataShow = _cursor.getString(_cursorIndexOfIsDataShow);
                }
                if (_cursor.isNull(_cursorIndexOfSelectedList)) {
                    _item.selectedList = null;
                } else {
                    _item.selectedList = _cursor.getString(_cursorIndexOfSelectedList);
                }
                if (_cursor.isNull(_cursorIndexOfListNumberList)) {
                    _item.listNumberList = null;
                } else {
                    _item.listNumberList = _cursor.getString(_cursorIndexOfListNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfListStudyingCount)) {
                    _item.listStudyingCount = null;
                } else {
                    _item.listStudyingCount = _cursor.getString(_cursorIndexOfListStudyingCount);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInOK)) {
                    _item.listClickInOK = null;
                } else {
                    _item.listClickInOK = _cursor.getString(_cursorIndexOfListClickInOK);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInDate)) {
                    _item.listClickInDate = null;
                } else {
                    _item.listClickInDate = _cursor.getString(_cursorIndexOfListClickInDate);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInSelected)) {
                    _item.listClickInSelected = null;
                } else {
                    _item.listClickInSelected = _cursor.getString(_cursorIndexOfListClickInSelected);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInAllOK)) {
                    _item.listClickInAllOK = null;
                } else {
                    _item.listClickInAllOK = _cursor.getString(_cursorIndexOfListClickInAllOK);
                }
                if (_cursor.isNull(_cursorIndexOfDayDate)) {
                    _item.dayDate = null;
                } else {
                    _item.dayDate = _cursor.getString(_cursorIndexOfDayDate);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
                    _item.bk1 = null;
                } else {
                    _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
                    _item.bk2 = null;
                } else {
                    _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
                    _item.bk3 = null;
                } else {
                    _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
                    _item.bk4 = null;
                } else {
                    _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
                    _item.bk5 = null;
                } else {
                    _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
                }
                _result.add(_item);
            }
            // The list is empty when no row has this bookCode, and also when bookCode is null.
            return _result;
        } finally {
            // The cursor is closed even if the mapping throws, and release() follows on the query
            // object.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Although the second parameter is named number, it filters on dayNumber, so the result is the
     * rows of one book on one dayNumber value. For example, ("B7", "3") returns the rows with
     * bookCode B7 and dayNumber 3, whatever their listNumber.
     */
    @Override
    public final ArrayList getListDaysByBookAndList(String bookCode, String number) {
        // There are two placeholders, so acquire is given 2; slot 1 is bookCode and slot 2 is the
        // number argument.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_plan_list_day WHERE bookCode = ? AND dayNumber = ?", 2);
        if (bookCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookCode);
        }
        // A null number binds NULL. Because `dayNumber = NULL` is never true, the result is empty
        // even when bookCode matches.
        if (number == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, number);
        }
        this.__db.assertNotSuspendingTransaction();
        // From here on the method follows getListDaysByBook step for step; only the query text and
        // its bindings differ.
        Cursor _cursor = AppUiHelper.queryCursor(this.__db, _statement);
        try {
            int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
            int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
            int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
            int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
            int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
            int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
            int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
            int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
            int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
            int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
            int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
            int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
            int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
            int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
            int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
            int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
            int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
            int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
            int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
            int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
            int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
            int _cursorIndexOfIsListOrDay = AppHelper.getColumnIndexOrThrow(_cursor, "isListOrDay");
            int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
            int _cursorIndexOfDayNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumberList");
            int _cursorIndexOfIsListFinished = AppHelper.getColumnIndexOrThrow(_cursor, "isListFinished");
            int _cursorIndexOfListFinishedDate = AppHelper.getColumnIndexOrThrow(_cursor, "listFinishedDate");
            // dayNumber is read back like any other column. In this result every row's dayNumber
            // matched the number argument.
            int _cursorIndexOfDayNumber = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumber");
            int _cursorIndexOfIsSelectedDay = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectedDay");
            int _cursorIndexOfIsDataShow = AppHelper.getColumnIndexOrThrow(_cursor, "isDataShow");
            int _cursorIndexOfSelectedList = AppHelper.getColumnIndexOrThrow(_cursor, "selectedList");
            int _cursorIndexOfListNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "listNumberList");
            int _cursorIndexOfListStudyingCount = AppHelper.getColumnIndexOrThrow(_cursor, "listStudyingCount");
            int _cursorIndexOfListClickInOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInOK");
            int _cursorIndexOfListClickInDate = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInDate");
            int _cursorIndexOfListClickInSelected = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInSelected");
            int _cursorIndexOfListClickInAllOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInAllOK");
            int _cursorIndexOfDayDate = AppHelper.getColumnIndexOrThrow(_cursor, "dayDate");
            int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
            int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
            int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
            int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
            int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
            // The list is sized to the rows that matched both filters, which is usually a subset
            // of the book's rows.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BookPlanListDay _item;
                _item = new BookPlanListDay();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfAName)) {
                    _item.aName = null;
                } else {
                    _item.aName = _cursor.getString(_cursorIndexOfAName);
                }
                if (_cursor.isNull(_cursorIndexOfPName)) {
                    _item.pName = null;
                } else {
                    _item.pName = _cursor.getString(_cursorIndexOfPName);
                }
                if (_cursor.isNull(_cursorIndexOfVerName)) {
                    _item.verName = null;
                } else {
                    _item.verName = _cursor.getString(_cursorIndexOfVerName);
                }
                if (_cursor.isNull(_cursorIndexOfVerCode)) {
                    _item.verCode = null;
                } else {
                    _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
                }
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _item.channel = null;
                } else {
                    _item.channel = _cursor.getString(_cursorIndexOfChannel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.dId = null;
                } else {
                    _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVipid)) {
                    _item.vipid = null;
                } else {
                    _item.vipid = _cursor.getString(_cursorIndexOfVipid);
                }
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _item.openId = null;
                } else {
                    _item.openId = _cursor.getString(_cursorIndexOfOpenId);
                }
                if (_cursor.isNull(_cursorIndexOfIosId)) {
                    _item.iosId = null;
                } else {
                    _item.iosId = _cursor.getString(_cursorIndexOfIosId);
                }
                if (_cursor.isNull(_cursorIndexOfIdfa)) {
                    _item.idfa = null;
                } else {
                    _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
                }
                if (_cursor.isNull(_cursorIndexOfIdfv)) {
                    _item.idfv = null;
                } else {
                    _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
                }
                if (_cursor.isNull(_cursorIndexOfPNumber)) {
                    _item.pNumber = null;
                } else {
                    _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
                }
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.bookName = null;
                } else {
                    _item.bookName = _cursor.getString(_cursorIndexOfBookName);
                }
                if (_cursor.isNull(_cursorIndexOfBookUser)) {
                    _item.bookUser = null;
                } else {
                    _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
                }
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _item.bookCode = null;
                } else {
                    _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                if (_cursor.isNull(_cursorIndexOfBookCount)) {
                    _item.bookCount = null;
                } else {
                    _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _item.isSelected = null;
                } else {
                    _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
                }
                if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
                    _item.planCycle = null;
                } else {
                    _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
                }
                if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
                    _item.planEveryCount = null;
                } else {
                    _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
                    _item.planFinishedDay = null;
                } else {
                    _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
                    _item.planOrder = null;
                } else {
                    _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
                }
                if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
                    _item.playListCount = null;
                } else {
                    _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
                    _item.planIsModify = null;
                } else {
                    _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
                }
                if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
                    _item.planResidueDay = null;
                } else {
                    _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
                    _item.planAddDate = null;
                } else {
                    _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
                }
                if (_cursor.isNull(_cursorIndexOfIsListOrDay)) {
                    _item.isListOrDay = null;
                } else {
                    _item.isListOrDay = _cursor.getString(_cursorIndexOfIsListOrDay);
                }
                if (_cursor.isNull(_cursorIndexOfListNumber)) {
                    _item.listNumber = null;
                } else {
                    _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumberList)) {
                    _item.dayNumberList = null;
                } else {
                    _item.dayNumberList = _cursor.getString(_cursorIndexOfDayNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfIsListFinished)) {
                    _item.isListFinished = null;
                } else {
                    _item.isListFinished = _cursor.getString(_cursorIndexOfIsListFinished);
                }
                if (_cursor.isNull(_cursorIndexOfListFinishedDate)) {
                    _item.listFinishedDate = null;
                } else {
                    _item.listFinishedDate = _cursor.getString(_cursorIndexOfListFinishedDate);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumber)) {
                    _item.dayNumber = null;
                } else {
                    _item.dayNumber = _cursor.getString(_cursorIndexOfDayNumber);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelectedDay)) {
                    _item.isSelectedDay = null;
                } else {
                    _item.isSelectedDay = _cursor.getString(_cursorIndexOfIsSelectedDay);
                }
                if (_cursor.isNull(_cursorIndexOfIsDataShow)) {
                    _item.isDataShow = null;
                } else {
                    _item.isDataShow = _cursor.getString(_cursorIndexOfIsDataShow);
                }
                if (_cursor.isNull(_cursorIndexOfSelectedList)) {
                    _item.selectedList = null;
                } else {
                    _item.selectedList = _cursor.getString(_cursorIndexOfSelectedList);
                }
                if (_cursor.isNull(_cursorIndexOfListNumberList)) {
                    _item.listNumberList = null;
                } else {
                    _item.listNumberList = _cursor.getString(_cursorIndexOfListNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfListStudyingCount)) {
                    _item.listStudyingCount = null;
                } else {
                    _item.listStudyingCount = _cursor.getString(_cursorIndexOfListStudyingCount);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInOK)) {
                    _item.listClickInOK = null;
                } else {
                    _item.listClickInOK = _cursor.getString(_cursorIndexOfListClickInOK);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInDate)) {
                    _item.listClickInDate = null;
                } else {
                    _item.listClickInDate = _cursor.getString(_cursorIndexOfListClickInDate);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInSelected)) {
                    _item.listClickInSelected = null;
                } else {
                    _item.listClickInSelected = _cursor.getString(_cursorIndexOfListClickInSelected);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInAllOK)) {
                    _item.listClickInAllOK = null;
                } else {
                    _item.listClickInAllOK = _cursor.getString(_cursorIndexOfListClickInAllOK);
                }
                if (_cursor.isNull(_cursorIndexOfDayDate)) {
                    _item.dayDate = null;
                } else {
                    _item.dayDate = _cursor.getString(_cursorIndexOfDayDate);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
                    _item.bk1 = null;
                } else {
                    _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
                    _item.bk2 = null;
                } else {
                    _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
                    _item.bk3 = null;
                } else {
                    _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
                    _item.bk4 = null;
                } else {
                    _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
                    _item.bk5 = null;
                } else {
                    _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
                }
                _result.add(_item);
            }
            // Each entry is a separate object, so the caller may change it without affecting the
            // database until it is written back through an adapter.
            return _result;
        } finally {
            // The cursor is closed first and the query is then handed back, the same cleanup order
            // as in the other readers.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes every row with the given bookCode in one statement, inside its own transaction.
     * executeUpdateDelete() returns how many rows went, but the count is dropped, so callers
     * cannot tell zero from many. A null bookCode deletes nothing.
     */
    @Override
    public final void deleteListDays(String bookCode) {
        // The check runs before the statement is acquired, so a failed check leaves nothing to
        // release.
        this.__db.assertNotSuspendingTransaction();
        // acquire() lends out the shared statement for this DELETE. It must be returned through
        // release(), which the outer finally does.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBookPlanListDayByBookCode.acquire();
        // Slot 1 is the only placeholder. It is bound again on every call, so a bookCode from an
        // earlier call cannot carry over.
        if (bookCode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, bookCode);
        }
        try {
            // beginTransaction() is inside the outer try but outside the inner one. If it throws,
            // endTransaction() is skipped while release() still runs.
            this.__db.beginTransaction();
            try {
                // setTransactionSuccessful() follows executeUpdateDelete() directly, so it is
                // skipped if executeUpdateDelete() throws. endTransaction() still runs in the inner
                // finally, and the statement is handed back in the outer finally after that.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                // When setTransactionSuccessful() has not run, endTransaction() rolls the delete
                // back, so a failed call leaves all of the book's rows in place.
                this.__db.endTransaction();
            }
        } finally {
            // The release runs last, after endTransaction(), whether or not the delete succeeded.
            this.__preparedStmtOfDeleteBookPlanListDayByBookCode.release(_stmt);
        }
    }

    /**
     * Marks the rows of one book, day and selectedList as clicked in: listClickInOK,
     * listClickInSelected and listClickInAllOK become the text "1", and listClickInDate takes the
     * date argument. The parameter order differs from the slot order, which follows the SQL.
     */
    @Override
    public final void updateDayStatus(String bookCode, String dayNumber, String selectedList, String listClickInDate) {
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared seven-slot UPDATE, which goes back through release() in the outer
        // finally.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateBookPlanListDaylistClickInOKBydayNumberselectedList.acquire();
        // Slots 1, 3 and 4 are fixed to "1" here, so the caller cannot choose those values. Slot
        // 2, between them, carries the caller's date.
        _stmt.bindString(1, "1");
        // A null date binds NULL, so the matched rows get a NULL listClickInDate rather than the
        // empty string the reset statement writes.
        if (listClickInDate == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, listClickInDate);
        }
        _stmt.bindString(3, "1");
        _stmt.bindString(4, "1");
        // Slots 5 to 7 are the WHERE filters. For example, updateDayStatus("B7", "3", "2", "d")
        // binds "1", "d", "1", "1", "B7", "3", "2", so rows with bookCode B7, dayNumber 3 and
        // selectedList 2 get the three flags set and listClickInDate d.
        if (bookCode == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, bookCode);
        }
        if (dayNumber == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindString(6, dayNumber);
        }
        // A null selectedList, like a null bookCode or dayNumber, binds NULL and makes the WHERE
        // false for every row, so the update changes nothing.
        if (selectedList == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindString(7, selectedList);
        }
        try {
            // The same bracket is used as in deleteListDays. executeUpdateDelete() runs the update,
            // setTransactionSuccessful() is reached only on success, endTransaction() always runs,
            // and the statement is released afterwards.
            this.__db.beginTransaction();
            try {
                // The count of changed rows is returned here and dropped. Zero matches is not an
                // error, and the method returns normally.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                // If the update threw, the rollback happens here and the four columns keep their
                // earlier values.
                this.__db.endTransaction();
            }
        } finally {
            // The statement is released after endTransaction(), on success and failure alike.
            this.__preparedStmtOfUpdateBookPlanListDaylistClickInOKBydayNumberselectedList.release(_stmt);
        }
    }

    @Override
    public final ArrayList getListDaysByPlan(String bookCode) {
        // Returns only the rows of the book whose isSelectedDay is the text "1", the same flag
        // text this class writes elsewhere. bookCode gets the same separate null branch the other
        // queries use.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_plan_list_day WHERE bookCode = ? AND isSelectedDay = ?", 2);
        if (bookCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookCode);
        }
        // Slot 2 is bound as text after the bookCode slot, matching the second placeholder. The
        // two conditions are joined by AND, so a row must satisfy both.
        _statement.bindString(2, "1");
        // The check runs after both slots are bound and just before the cursor is opened, in the
        // same place as in the other readers.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = AppUiHelper.queryCursor(this.__db, _statement);
        try {
            // Index lookup and row mapping repeat the other readers. Only the set of rows differs,
            // not how each one is read.
            int _cursorIndexOfId = AppHelper.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAName = AppHelper.getColumnIndexOrThrow(_cursor, "aName");
            int _cursorIndexOfPName = AppHelper.getColumnIndexOrThrow(_cursor, "pName");
            int _cursorIndexOfVerName = AppHelper.getColumnIndexOrThrow(_cursor, "verName");
            int _cursorIndexOfVerCode = AppHelper.getColumnIndexOrThrow(_cursor, "verCode");
            int _cursorIndexOfChannel = AppHelper.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfDeviceId = AppHelper.getColumnIndexOrThrow(_cursor, "dId");
            int _cursorIndexOfVipid = AppHelper.getColumnIndexOrThrow(_cursor, "vipid");
            int _cursorIndexOfOpenId = AppHelper.getColumnIndexOrThrow(_cursor, "openId");
            int _cursorIndexOfIosId = AppHelper.getColumnIndexOrThrow(_cursor, "iosId");
            int _cursorIndexOfIdfa = AppHelper.getColumnIndexOrThrow(_cursor, "idfa");
            int _cursorIndexOfIdfv = AppHelper.getColumnIndexOrThrow(_cursor, "idfv");
            int _cursorIndexOfPNumber = AppHelper.getColumnIndexOrThrow(_cursor, "pNumber");
            int _cursorIndexOfBookName = AppHelper.getColumnIndexOrThrow(_cursor, "bookName");
            int _cursorIndexOfBookUser = AppHelper.getColumnIndexOrThrow(_cursor, "bookUser");
            int _cursorIndexOfBookCode = AppHelper.getColumnIndexOrThrow(_cursor, "bookCode");
            int _cursorIndexOfBookCount = AppHelper.getColumnIndexOrThrow(_cursor, "bookCount");
            int _cursorIndexOfIsSelected = AppHelper.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfPlanCycle = AppHelper.getColumnIndexOrThrow(_cursor, "planCycle");
            int _cursorIndexOfPlanEveryCount = AppHelper.getColumnIndexOrThrow(_cursor, "planEveryCount");
            int _cursorIndexOfPlanFinishedDay = AppHelper.getColumnIndexOrThrow(_cursor, "planFinishedDay");
            int _cursorIndexOfPlanOrder = AppHelper.getColumnIndexOrThrow(_cursor, "planOrder");
            int _cursorIndexOfPlayListCount = AppHelper.getColumnIndexOrThrow(_cursor, "playListCount");
            int _cursorIndexOfPlanIsModify = AppHelper.getColumnIndexOrThrow(_cursor, "planIsModify");
            int _cursorIndexOfPlanResidueDay = AppHelper.getColumnIndexOrThrow(_cursor, "planResidueDay");
            int _cursorIndexOfPlanAddDate = AppHelper.getColumnIndexOrThrow(_cursor, "planAddDate");
            int _cursorIndexOfIsListOrDay = AppHelper.getColumnIndexOrThrow(_cursor, "isListOrDay");
            int _cursorIndexOfListNumber = AppHelper.getColumnIndexOrThrow(_cursor, "listNumber");
            int _cursorIndexOfDayNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumberList");
            int _cursorIndexOfIsListFinished = AppHelper.getColumnIndexOrThrow(_cursor, "isListFinished");
            int _cursorIndexOfListFinishedDate = AppHelper.getColumnIndexOrThrow(_cursor, "listFinishedDate");
            int _cursorIndexOfDayNumber = AppHelper.getColumnIndexOrThrow(_cursor, "dayNumber");
            int _cursorIndexOfIsSelectedDay = AppHelper.getColumnIndexOrThrow(_cursor, "isSelectedDay");
            int _cursorIndexOfIsDataShow = AppHelper.getColumnIndexOrThrow(_cursor, "isDataShow");
            int _cursorIndexOfSelectedList = AppHelper.getColumnIndexOrThrow(_cursor, "selectedList");
            int _cursorIndexOfListNumberList = AppHelper.getColumnIndexOrThrow(_cursor, "listNumberList");
            int _cursorIndexOfListStudyingCount = AppHelper.getColumnIndexOrThrow(_cursor, "listStudyingCount");
            int _cursorIndexOfListClickInOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInOK");
            int _cursorIndexOfListClickInDate = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInDate");
            int _cursorIndexOfListClickInSelected = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInSelected");
            int _cursorIndexOfListClickInAllOK = AppHelper.getColumnIndexOrThrow(_cursor, "listClickInAllOK");
            int _cursorIndexOfDayDate = AppHelper.getColumnIndexOrThrow(_cursor, "dayDate");
            int _cursorIndexOfBackupKey1 = AppHelper.getColumnIndexOrThrow(_cursor, "bk1");
            int _cursorIndexOfBackupKey2 = AppHelper.getColumnIndexOrThrow(_cursor, "bk2");
            int _cursorIndexOfBackupKey3 = AppHelper.getColumnIndexOrThrow(_cursor, "bk3");
            int _cursorIndexOfBackupKey4 = AppHelper.getColumnIndexOrThrow(_cursor, "bk4");
            int _cursorIndexOfBackupKey5 = AppHelper.getColumnIndexOrThrow(_cursor, "bk5");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BookPlanListDay _item;
                _item = new BookPlanListDay();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfAName)) {
                    _item.aName = null;
                } else {
                    _item.aName = _cursor.getString(_cursorIndexOfAName);
                }
                if (_cursor.isNull(_cursorIndexOfPName)) {
                    _item.pName = null;
                } else {
                    _item.pName = _cursor.getString(_cursorIndexOfPName);
                }
                if (_cursor.isNull(_cursorIndexOfVerName)) {
                    _item.verName = null;
                } else {
                    _item.verName = _cursor.getString(_cursorIndexOfVerName);
                }
                if (_cursor.isNull(_cursorIndexOfVerCode)) {
                    _item.verCode = null;
                } else {
                    _item.verCode = _cursor.getString(_cursorIndexOfVerCode);
                }
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _item.channel = null;
                } else {
                    _item.channel = _cursor.getString(_cursorIndexOfChannel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.dId = null;
                } else {
                    _item.dId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVipid)) {
                    _item.vipid = null;
                } else {
                    _item.vipid = _cursor.getString(_cursorIndexOfVipid);
                }
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _item.openId = null;
                } else {
                    _item.openId = _cursor.getString(_cursorIndexOfOpenId);
                }
                if (_cursor.isNull(_cursorIndexOfIosId)) {
                    _item.iosId = null;
                } else {
                    _item.iosId = _cursor.getString(_cursorIndexOfIosId);
                }
                if (_cursor.isNull(_cursorIndexOfIdfa)) {
                    _item.idfa = null;
                } else {
                    _item.idfa = _cursor.getString(_cursorIndexOfIdfa);
                }
                if (_cursor.isNull(_cursorIndexOfIdfv)) {
                    _item.idfv = null;
                } else {
                    _item.idfv = _cursor.getString(_cursorIndexOfIdfv);
                }
                if (_cursor.isNull(_cursorIndexOfPNumber)) {
                    _item.pNumber = null;
                } else {
                    _item.pNumber = _cursor.getString(_cursorIndexOfPNumber);
                }
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _item.bookName = null;
                } else {
                    _item.bookName = _cursor.getString(_cursorIndexOfBookName);
                }
                if (_cursor.isNull(_cursorIndexOfBookUser)) {
                    _item.bookUser = null;
                } else {
                    _item.bookUser = _cursor.getString(_cursorIndexOfBookUser);
                }
                if (_cursor.isNull(_cursorIndexOfBookCode)) {
                    _item.bookCode = null;
                } else {
                    _item.bookCode = _cursor.getString(_cursorIndexOfBookCode);
                }
                if (_cursor.isNull(_cursorIndexOfBookCount)) {
                    _item.bookCount = null;
                } else {
                    _item.bookCount = _cursor.getString(_cursorIndexOfBookCount);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                    _item.isSelected = null;
                } else {
                    _item.isSelected = _cursor.getString(_cursorIndexOfIsSelected);
                }
                if (_cursor.isNull(_cursorIndexOfPlanCycle)) {
                    _item.planCycle = null;
                } else {
                    _item.planCycle = _cursor.getString(_cursorIndexOfPlanCycle);
                }
                if (_cursor.isNull(_cursorIndexOfPlanEveryCount)) {
                    _item.planEveryCount = null;
                } else {
                    _item.planEveryCount = _cursor.getString(_cursorIndexOfPlanEveryCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanFinishedDay)) {
                    _item.planFinishedDay = null;
                } else {
                    _item.planFinishedDay = _cursor.getString(_cursorIndexOfPlanFinishedDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanOrder)) {
                    _item.planOrder = null;
                } else {
                    _item.planOrder = _cursor.getString(_cursorIndexOfPlanOrder);
                }
                if (_cursor.isNull(_cursorIndexOfPlayListCount)) {
                    _item.playListCount = null;
                } else {
                    _item.playListCount = _cursor.getString(_cursorIndexOfPlayListCount);
                }
                if (_cursor.isNull(_cursorIndexOfPlanIsModify)) {
                    _item.planIsModify = null;
                } else {
                    _item.planIsModify = _cursor.getString(_cursorIndexOfPlanIsModify);
                }
                if (_cursor.isNull(_cursorIndexOfPlanResidueDay)) {
                    _item.planResidueDay = null;
                } else {
                    _item.planResidueDay = _cursor.getString(_cursorIndexOfPlanResidueDay);
                }
                if (_cursor.isNull(_cursorIndexOfPlanAddDate)) {
                    _item.planAddDate = null;
                } else {
                    _item.planAddDate = _cursor.getString(_cursorIndexOfPlanAddDate);
                }
                if (_cursor.isNull(_cursorIndexOfIsListOrDay)) {
                    _item.isListOrDay = null;
                } else {
                    _item.isListOrDay = _cursor.getString(_cursorIndexOfIsListOrDay);
                }
                if (_cursor.isNull(_cursorIndexOfListNumber)) {
                    _item.listNumber = null;
                } else {
                    _item.listNumber = _cursor.getString(_cursorIndexOfListNumber);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumberList)) {
                    _item.dayNumberList = null;
                } else {
                    _item.dayNumberList = _cursor.getString(_cursorIndexOfDayNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfIsListFinished)) {
                    _item.isListFinished = null;
                } else {
                    _item.isListFinished = _cursor.getString(_cursorIndexOfIsListFinished);
                }
                if (_cursor.isNull(_cursorIndexOfListFinishedDate)) {
                    _item.listFinishedDate = null;
                } else {
                    _item.listFinishedDate = _cursor.getString(_cursorIndexOfListFinishedDate);
                }
                if (_cursor.isNull(_cursorIndexOfDayNumber)) {
                    _item.dayNumber = null;
                } else {
                    _item.dayNumber = _cursor.getString(_cursorIndexOfDayNumber);
                }
                if (_cursor.isNull(_cursorIndexOfIsSelectedDay)) {
                    _item.isSelectedDay = null;
                } else {
                    // isSelectedDay is still copied from the cursor, although the WHERE clause has
                    // already fixed which value it holds in every returned row.
                    _item.isSelectedDay = _cursor.getString(_cursorIndexOfIsSelectedDay);
                }
                if (_cursor.isNull(_cursorIndexOfIsDataShow)) {
                    _item.isDataShow = null;
                } else {
                    _item.isDataShow = _cursor.getString(_cursorIndexOfIsDataShow);
                }
                if (_cursor.isNull(_cursorIndexOfSelectedList)) {
                    _item.selectedList = null;
                } else {
                    _item.selectedList = _cursor.getString(_cursorIndexOfSelectedList);
                }
                if (_cursor.isNull(_cursorIndexOfListNumberList)) {
                    _item.listNumberList = null;
                } else {
                    _item.listNumberList = _cursor.getString(_cursorIndexOfListNumberList);
                }
                if (_cursor.isNull(_cursorIndexOfListStudyingCount)) {
                    _item.listStudyingCount = null;
                } else {
                    _item.listStudyingCount = _cursor.getString(_cursorIndexOfListStudyingCount);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInOK)) {
                    _item.listClickInOK = null;
                } else {
                    _item.listClickInOK = _cursor.getString(_cursorIndexOfListClickInOK);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInDate)) {
                    _item.listClickInDate = null;
                } else {
                    _item.listClickInDate = _cursor.getString(_cursorIndexOfListClickInDate);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInSelected)) {
                    _item.listClickInSelected = null;
                } else {
                    _item.listClickInSelected = _cursor.getString(_cursorIndexOfListClickInSelected);
                }
                if (_cursor.isNull(_cursorIndexOfListClickInAllOK)) {
                    _item.listClickInAllOK = null;
                } else {
                    _item.listClickInAllOK = _cursor.getString(_cursorIndexOfListClickInAllOK);
                }
                if (_cursor.isNull(_cursorIndexOfDayDate)) {
                    _item.dayDate = null;
                } else {
                    _item.dayDate = _cursor.getString(_cursorIndexOfDayDate);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey1)) {
                    _item.bk1 = null;
                } else {
                    _item.bk1 = _cursor.getString(_cursorIndexOfBackupKey1);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey2)) {
                    _item.bk2 = null;
                } else {
                    _item.bk2 = _cursor.getString(_cursorIndexOfBackupKey2);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey3)) {
                    _item.bk3 = null;
                } else {
                    _item.bk3 = _cursor.getString(_cursorIndexOfBackupKey3);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey4)) {
                    _item.bk4 = null;
                } else {
                    _item.bk4 = _cursor.getString(_cursorIndexOfBackupKey4);
                }
                if (_cursor.isNull(_cursorIndexOfBackupKey5)) {
                    _item.bk5 = null;
                } else {
                    _item.bk5 = _cursor.getString(_cursorIndexOfBackupKey5);
                }
                _result.add(_item);
            }
            // The list is empty when no day of the book has isSelectedDay "1", and also when
            // bookCode is null.
            return _result;
        } finally {
            // The cursor is closed and then the query released, the same order as in the other
            // readers. Both happen before the caller receives the list.
            _cursor.close();
            _statement.release();
        }
    }
}
