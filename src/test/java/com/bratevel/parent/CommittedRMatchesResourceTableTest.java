/*
 * Walks every nested type of three committed R classes by reflection and compares each static int
 * constant with the same-named public field of gmcc.video.sdk.R. On the first difference it fails
 * with the constant's full name.
 */
package com.bratevel.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The committed R.java files of com.bratevel.parent, com.cmic.promopush and com.qw.download.manager
 * are compiled as they are; the resource table aapt builds must give every entry the same number, or
 * every screen shows the wrong resource. gmcc.video.sdk.R is generated from that table.
 */
public class CommittedRMatchesResourceTableTest {

    @Test
    public void everyCommittedConstantEqualsTheBuiltTable() throws Exception {
        int checked = 0;
        for (Class<?> committed : new Class<?>[]{com.bratevel.parent.R.class, com.cmic.promopush.R.class, com.qw.download.manager.R.class}) {
            for (Class<?> type : committed.getDeclaredClasses()) {
                // Class.forName throws when the built table has no type of that simple name, so
                // the test errors instead of skipping it; getField below does the same for a
                // missing field.
                Class<?> built = Class.forName("gmcc.video.sdk.R$" + type.getSimpleName());
                for (Field field : type.getDeclaredFields()) {
                    // Only static int fields are compared; int[] fields, such as styleable arrays,
                    // are skipped.
                    if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                        continue;
                    }
                    assertEquals(committed.getName() + "." + type.getSimpleName() + "." + field.getName(),
                            field.getInt(null), built.getField(field.getName()).getInt(null));
                    checked++;
                }
            }
        }
        // Guards against a vacuous pass: if the loops found almost nothing, every assertion above
        // would hold trivially.
        assertTrue(checked > 400);
    }
}
