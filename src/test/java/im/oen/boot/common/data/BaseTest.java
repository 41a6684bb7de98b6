/*
 * Round-trips a small Base subclass through JSON, XML and Java serialization and compares the
 * results field by field. It also checks that toString matches toJson, that clone gives a distinct
 * object with the same content and that malformed JSON gives null.
 */
package im.oen.boot.common.data;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

public class BaseTest {
    
    /**
     * Public, static, with a no-argument constructor, getters and setters, so the mappers can
     * create and fill it.
     */
    public static class Item extends Base {
        private String name;
        private int count;
        
        public String getName() {
            return name;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public int getCount() {
            return count;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
    }
    
    private static Item item(String name) {
        Item item = new Item();
        item.setName(name);
        item.setCount(7);
        return item;
    }
    
    private static void assertSameContent(Item expected, Item actual) {
        assertEquals(expected.getName(), actual.getName());
        assertEquals(expected.getCount(), actual.getCount());
    }
    
    @Test
    public void jsonRoundTripAndClone() {
        Item item = item("box");
        // The exact string pins the property order to name then count, so reordering the fields or
        // accessors can break this assertion.
        assertEquals("{\"name\":\"box\",\"count\":7}", item.toJson());
        assertEquals(item.toJson(), item.toString());
        // Argument order tells the overloads apart: JSON is (text, class), XML is (class, text)
        // and bytes is (bytes, class).
        assertSameContent(item, Base.from(item.toJson(), Item.class));
        Item copy = (Item) item.clone();
        assertNotSame(item, copy);
        assertSameContent(item, copy);
    }
    
    @Test
    public void badJsonGivesNull() {
        // Expects the failure as a null result, the same contract as the null-returning JSON
        // helper.
        assertNull(Base.from("{not json", Item.class));
    }
    
    @Test
    public void xmlRoundTripKeepsChineseAndMarkup() {
        // Chinese text plus the characters <, & and > check that the XML path escapes markup and
        // keeps non-ASCII text intact.
        Item item = item("盒子 <&>");
        assertSameContent(item, Base.from(Item.class, item.toXml()));
    }
    
    @Test
    public void bytesRoundTrip() {
        Item item = item("box");
        // The round trip needs Item to be Serializable, which it can only get from Base.
        assertSameContent(item, Base.from(item.toBytes(), Item.class));
    }
}
