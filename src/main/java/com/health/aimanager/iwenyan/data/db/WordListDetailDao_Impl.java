package com.health.aimanager.iwenyan.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Room DAO implementation for word list detail rows: the database handle, the insertion,
// deletion and update adapters, and the prepared statements that back the update and
// deletion queries.
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordListDetailDao_Impl implements WordListDetailDao {
  // Every adapter and prepared statement below is bound to this one database, so writes made
  // through them share its transactions.
  private final RoomDatabase __db;

  // The adapters are declared without a type argument, which is why the class suppresses unchecked
  // warnings.
  private final EntityInsertionAdapter __insertionAdapterOfWordListDetail;

  // Deletion and update use the same adapter type and differ only in the SQL each instance is
  // built with.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWordListDetail;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWordListDetail;

  // Each shared statement compiles its SQL once for reuse. A caller must acquire it, bind
  // arguments, execute and release it. A statement that is never released stays locked, so later
  // callers each get a freshly compiled one instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByBookCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordListDetailByWordStudying;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailIsSelectById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListisModifyMeaningByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMarkCountByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailWordStatusByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordStatusByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStatusDateByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingDateBylistNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailwordStudyingBylistNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllWordIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetIsShowByWordByWrod;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailAllMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWordListDetailSetMeaningIsShowByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorStudyingDateForResume;

  private final SharedSQLiteStatement __preparedStmtOfResetFenronorProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorKnown;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorVague;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorUnknown;

  private final SharedSQLiteStatement __preparedStmtOfSetFirstLearnDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFenronorGraduate;
}
