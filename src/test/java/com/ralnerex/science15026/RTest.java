/*
 * Checks by reflection that each int field in R's nested classes has 0x7f as its top byte, shares
 * one second byte with its class but not other classes, and never repeats, with eight such bytes
 * in all.
 */
package com.ralnerex.science15026;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheResourceTableRule() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads a static field; an instance field would throw.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes its class's byte, e.g. 0x7f020001 gives 0x02.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type byte", types.add(typeByte));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " stands twice", ids.add(id));
            }
        }
        // A class without fields adds no type byte, so only classes with fields count here.
        assertEquals(8, types.size());
    }
}
