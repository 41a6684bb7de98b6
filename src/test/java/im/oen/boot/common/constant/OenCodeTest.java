/*
 * Checks that the NOT_FOUND constant carries group 1, number 404 and both descriptions, and that
 * its exception message mentions the number and the English text.
 */
package im.oen.boot.common.constant;

import im.oen.boot.common.data.Code;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OenCodeTest {
    
    @Test
    public void codeCarriesItsValuesAndNamesItselfInItsException() {
        Code code = OenCode.NOT_FOUND;
        assertEquals(1, code.getGroup());
        assertEquals(404, code.getNumber());
        assertEquals("Not Found", code.getEnglish());
        assertEquals("资源未发现", code.getChinese());
        RuntimeException e = code.exception();
        // Only containment is checked, so the exact layout of the message may change without
        // failing this test.
        assertTrue(e.getMessage().contains("404"));
        assertTrue(e.getMessage().contains("Not Found"));
    }
}
