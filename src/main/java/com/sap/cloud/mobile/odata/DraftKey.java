/*
 * Generates temporary key values for draft entities. generate marks the entity as a draft and
 * fills each key property except IsActiveEntity according to its data type, drawing on random
 * GUIDs or on nextInt and nextLong. Both counters keep their last value on the instance and are
 * guarded by its monitor, so one DraftKey hands out increasing numbers across threads.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 * Generates a unique temporary key for each draft entity
 */
class DraftKey
{
  /**
   * Last value returned by nextInt; the next value is always greater.
   */
  private int lastInt = 0;
  /**
   * Last value returned by nextLong; the next value is always greater.
   */
  private long lastLong = 0L;

  void generate(EntityValue entity)
  {
    synchronized (this)
    {
      entity.setDraft(true);
      EntityType type = entity.getEntityType();
      PropertyList properties = type.getKeyProperties();
      int count = properties.length();
      for (int i = 0; i!=count; ++i)
      {
        Property property = properties.get(i);
        String name = property.getName();
        DataType dataType = property.getType();
        if (!StringOperator.equal(name, "IsActiveEntity"))
        {
          switch(dataType.getCode())
          {
            case 2: // binary
              // A GUID gives 16 bytes; a nonzero maxLength below 16 keeps only the first maxLength
              // bytes.
              byte[] bytes = GuidValue.random().toBinary();
              int maxLength = property.getMaxLength();
              if (maxLength >= 16 || maxLength == 0)
              {
                property.setBinary(entity, bytes);
              }
              else
              {
                property.setBinary(entity, BinaryFunction.slice(bytes, 0, maxLength));
              }
              break;

            case 7: // int
              property.setInt(entity, this.nextInt());
              break;

            case 17: // guid
              property.setGuid(entity, GuidValue.random());
              break;

            case 8: // long
              property.setLong(entity, this.nextLong());
              break;

            case 1: // string
              GuidValue guid = GuidValue.random();
              // maxLength 0 means no limit, so the full 36-character GUID form is used; 32 to 35
              // allows the 32-character form.
              if ((maxLength = property.getMaxLength()) >= 36 || maxLength == 0)
              {
                property.setString(entity, guid.toString36());
              }
              else if (maxLength >= 32)
              {
                property.setString(entity, guid.toString32());
              }
              else if (maxLength >= 19)
              {
                // A nextLong value has 19 digits, which is why this branch needs maxLength of at
                // least 19.
                property.setString(entity, LongFunction.toString(this.nextLong()));
              }
              else
              // default to an up to 10 digit counter
              {
                property.setString(entity, IntFunction.toString(this.nextInt()));
              }
              break;

            // Other key types are left unset.
            default:
              break;
          }
        }
      }
    }
  }

  private int nextInt()
  {
    synchronized (this)
    {
      GlobalDateTime gdt = GlobalDateTime.now();
      // Builds a time-based value. For month 12, day 31, 23:59:59 it is 2000000000 + 120000000 +
      // 3100000 + 86399 = 2123186399, below Integer.MAX_VALUE. The seconds of a day (at most
      // 86399) stay below the 100000 used for the day.
      int next = 2000000000 + gdt.getMonth()*10000000
          + gdt.getDay()*100000
          + gdt.getHour()*3600 + gdt.getMinute()*60 + gdt.getSecond();
      // Two calls in the same second, or a clock going back, would repeat a value, so the result
      // moves one past the last one instead.
      if (next <= this.lastInt)
      {
        next = this.lastInt + 1;
      }
      this.lastInt = next;
      return next;
    }
  }

  private long nextLong()
  {
    synchronized (this)
    {
      GlobalDateTime gdt = GlobalDateTime.now();
      // Uses the same layout as nextInt on a 19-digit base, which stays well below Long.MAX_VALUE.
      long next = 9000000000000000000L + (long)gdt.getMonth()*10000000L
          + (long)gdt.getDay()*100000L
          + (long)(gdt.getHour()*3600 + gdt.getMinute()*60 + gdt.getSecond());
      if (next <= this.lastLong)
      {
        next = this.lastLong + 1;
      }
      this.lastLong =next;
      return next;
    }
  }

}
