/*
 * Reads every public field of each nested class of R by reflection and checks that its top byte is
 * 0x7f, that all fields of a class share one type byte that no other class uses, and that no value
 * repeats.
 */
package com.draveno.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsKeepPackageTypeAndStandOnce() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
        int typeOfId = (id >> 16) & 0xff;
        // The unsigned shift keeps the sign bit of 0x7f...... values from spreading, so this
        // yields 0x7f.
        assertEquals(field.toString(), 0x7f, id >>> 24);
        if (typeByte == null) {
          typeByte = typeOfId;
          assertTrue(type + " shares a type byte", types.add(typeByte));
        }
        assertEquals(field.toString(), (int) typeByte, typeOfId);
        assertTrue(field + " repeats an id", ids.add(id));
      }
    }
    // Nested classes without fields add no type byte, so this counts only those with fields.
    assertEquals(7, types.size());
  }
}
