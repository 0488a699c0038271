/*
 * Turns UInfo objects into bound statements on the u_info table through three Room adapters that
 * the constructor builds once against the given RoomDatabase. The insert adapter writes all 24
 * columns with INSERT OR ABORT, the delete adapter matches one row by id, and the update adapter
 * rewrites all 24 columns of the row whose id matches. Every bind method sends a null Java field
 * as SQL NULL; otherwise it binds id as an integer and each other field as text. The placeholder
 * positions in each bind method must stay in step with the column order in its createQuery string,
 * or values land in the wrong columns.
 */
package com.health.aimanager.iwenyan.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UinfoDao_Impl implements UinfoDao{
  /**
   * Database passed to every adapter's constructor, so all three adapters work against this same
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Declared with the raw type, so the compiler does not check what is handed to it; passing
   * anything other than a UInfo fails with a ClassCastException when bind runs.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUInfo;

  /**
   * Deletion adapter whose statement matches on id alone, so every other field of the passed UInfo
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUInfo;

  /**
   * Update adapter built on the same base class as deletion; it differs only in its SQL and in
   * binding 25 values instead of one.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUInfo;

  /**
   * Builds all three adapters eagerly and gives each the same database; no SQL runs in the
   * constructor.
   */
  public UinfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUInfo = new EntityInsertionAdapter<UInfo>(__db) {
      @Override
      public final String createQuery() {
        // The column list and the 24 placeholders line up one to one, so the Nth name takes the
        // value bound at position N. With OR ABORT, a row that breaks a table constraint, such as
        // a duplicate key, makes SQLite abort this statement and report an error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `u_info` (`id`,`aName`,`pName`,`verName`,`verCode`,`channel`,`dId`,`firstLinkTime`,`idfa`,`idfv`,`uuid`,`vipid`,`openId`,`loginTime`,`wxios`,`nickname`,`iosId`,`fullName`,`pNumber`,`bk1`,`bk2`,`bk3`,`bk4`,`bk5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final UInfo entity) {
        // id is a boxed number, so it is checked before bindLong, because unboxing null would
        // throw NullPointerException; a null id is written as SQL NULL instead. Example: id 7
        // binds 7 at position 1.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        // Each text field follows the same pattern and sends null through bindNull, so no null
        // reaches bindString. For a UInfo with aName "x" and nickname null, position 2 gets "x"
        // and position 16 gets NULL.
        if (entity.aName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.aName);
        }
        if (entity.pName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pName);
        }
        if (entity.verName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.verName);
        }
        if (entity.verCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.verCode);
        }
        if (entity.channel == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.channel);
        }
        if (entity.dId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.dId);
        }
        if (entity.firstLinkTime == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.firstLinkTime);
        }
        if (entity.idfa == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.idfa);
        }
        if (entity.idfv == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.idfv);
        }
        if (entity.uuid == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.uuid);
        }
        if (entity.vipid == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.vipid);
        }
        if (entity.openId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.openId);
        }
        if (entity.loginTime == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.loginTime);
        }
        if (entity.wxios == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.wxios);
        }
        if (entity.nickname == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.nickname);
        }
        if (entity.iosId == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.iosId);
        }
        if (entity.fullName == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.fullName);
        }
        if (entity.pNumber == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.pNumber);
        }
        // bk1 to bk5 fill the last five positions, 20 to 24, matching the tail of the column list.
        if (entity.bk1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.bk1);
        }
        if (entity.bk2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.bk2);
        }
        if (entity.bk3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.bk3);
        }
        if (entity.bk4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.bk4);
        }
        if (entity.bk5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.bk5);
        }
      }
    };
    // Deletion binds only id, into position 1.
    this.__deletionAdapterOfUInfo = new EntityDeletionOrUpdateAdapter<UInfo>(__db) {
      @Override
      public final String createQuery() {
        // If id is null the bound value is NULL, and id = NULL is never true in SQL, so no row is
        // removed.
        return "DELETE FROM `u_info` WHERE `id` = ?";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final UInfo entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    // Update binds the whole row in SET order, then binds id a second time for the WHERE clause.
    this.__updateAdapterOfUInfo = new EntityDeletionOrUpdateAdapter<UInfo>(__db) {
      @Override
      public final String createQuery() {
        // id appears both in SET and in WHERE, so the row is found by the UInfo's id and its id is
        // rewritten to that same value. All other columns are overwritten, with NULL wherever the
        // Java field is null, and OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `u_info` SET `id` = ?,`aName` = ?,`pName` = ?,`verName` = ?,`verCode` = ?,`channel` = ?,`dId` = ?,`firstLinkTime` = ?,`idfa` = ?,`idfv` = ?,`uuid` = ?,`vipid` = ?,`openId` = ?,`loginTime` = ?,`wxios` = ?,`nickname` = ?,`iosId` = ?,`fullName` = ?,`pNumber` = ?,`bk1` = ?,`bk2` = ?,`bk3` = ?,`bk4` = ?,`bk5` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement, final UInfo entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.aName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.aName);
        }
        if (entity.pName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pName);
        }
        if (entity.verName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.verName);
        }
        if (entity.verCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.verCode);
        }
        if (entity.channel == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.channel);
        }
        if (entity.dId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.dId);
        }
        if (entity.firstLinkTime == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.firstLinkTime);
        }
        if (entity.idfa == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.idfa);
        }
        if (entity.idfv == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.idfv);
        }
        if (entity.uuid == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.uuid);
        }
        if (entity.vipid == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.vipid);
        }
        if (entity.openId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.openId);
        }
        if (entity.loginTime == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.loginTime);
        }
        if (entity.wxios == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.wxios);
        }
        if (entity.nickname == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.nickname);
        }
        if (entity.iosId == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.iosId);
        }
        if (entity.fullName == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.fullName);
        }
        if (entity.pNumber == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.pNumber);
        }
        if (entity.bk1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.bk1);
        }
        if (entity.bk2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.bk2);
        }
        if (entity.bk3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.bk3);
        }
        if (entity.bk4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.bk4);
        }
        if (entity.bk5 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.bk5);
        }
        // Position 25 is the WHERE placeholder and gets the same id as position 1, so a null id
        // matches no row and nothing is updated.
        if (entity.id == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.id);
        }
      }
    };
  }
}
