/*
 * Stores oplog entities in the SQLite file "oplog.db" at schema version 3. The table schema is
 * derived by reflection from the declared fields of OplogEntity: each field becomes a lowercase
 * column, "id" becomes the autoincrement key and every other column is TEXT. insert copies the
 * non-null, non-id fields as strings, and deleteById removes one row. Errors are printed and
 * swallowed, so callers get no failure signal.
 */
package gmcc.video.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import gmcc.g5.retrofit.entity.OplogEntity;

import java.lang.reflect.Field;

public class OplogDatabaseHelper extends SQLiteOpenHelper {

    private final static String tableName = "OplogEntity";

    public OplogDatabaseHelper(Context context) {
        super(context, "oplog.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = createTableSql();
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Only an upgrade that targets version 3 rebuilds the table, and the rebuild discards
        // every stored row.
        if (i1 == 3) {
            try {
                dropTable(sqLiteDatabase);
                String sql = createTableSql();
                sqLiteDatabase.execSQL(sql);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void dropTable(SQLiteDatabase db) {
        String sql = "drop table " + tableName;
        db.execSQL(sql);
    }

    private String createTableSql() {
        // OplogEntity must declare at least one field, since the trailing-separator trim below
        // cuts two characters.
        Field[] fields = OplogEntity.class.getDeclaredFields();
        String columns = "";
        for (Field f : fields) {
            String s = f.getName().toLowerCase();
            if (s.equals("id")) {
                columns += "id INTEGER PRIMARY KEY  AUTOINCREMENT ,\n";
            } else {
                columns += s + " TEXT,\n";
            }
        }
        // Removes the final ",\n". For example, fields id and EventID give "id INTEGER PRIMARY KEY
        // AUTOINCREMENT ,\neventid TEXT".
        columns = columns.substring(0, columns.length() - 2);
        String sql = String.format("create table %s " + "(\n" + "%s" + ")", tableName, columns);
        return sql;
    }

    public void insert(OplogEntity entity) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            Field[] attributes = OplogEntity.class.getDeclaredFields();
            for (Field field : attributes) {
                Object value = field.get(entity);
                // The id is skipped so that SQLite assigns it.
                if (field.getName().equals("id")) {
                    continue;
                }
                // Null fields are left out, so those columns stay NULL.
                if (value == null) {
                    continue;
                }
                contentValues.put(field.getName().toLowerCase(), value.toString());
            }
            db.insert(tableName, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteById(int id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(tableName, "id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
