/*
 * Tests DefaultDateTypeAdapter. An adapter built with a pattern parses that pattern, falls back to
 * ISO 8601, writes back in the pattern, maps JSON null to null and rejects other text with
 * JsonSyntaxException. An adapter built with styles returns the requested Date subclass, and an
 * unsupported subclass is refused when the adapter is constructed.
 */
package c.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonSyntaxException;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;

public class DefaultDateTypeAdapterTest {

    @Test
    public void readsThePatternThenIso8601AndWritesThePattern() throws Exception {
        DefaultDateTypeAdapter adapter = new DefaultDateTypeAdapter(Date.class, "dd/MM/yyyy");
        Date day = adapter.fromJson("\"05/03/2024\"");
        assertEquals("\"05/03/2024\"", adapter.toJson(day));
        // Not the pattern: ISO 8601 is tried last.
        assertEquals(1709683200000L, adapter.fromJson("\"2024-03-06T00:00:00Z\"").getTime());
        assertNull(adapter.fromJson("null"));
        assertThrows(JsonSyntaxException.class, () -> adapter.fromJson("\"not a date\""));
    }

    @Test
    public void convertsToTheRequestedDateType() throws Exception {
        DefaultDateTypeAdapter adapter = new DefaultDateTypeAdapter(Timestamp.class, DateFormat.DEFAULT, DateFormat.DEFAULT);
        assertEquals(Timestamp.class, adapter.fromJson("\"2024-03-06T00:00:00Z\"").getClass());
        // An unsupported Date subclass fails in the constructor, not at parse time.
        assertThrows(IllegalArgumentException.class, () -> new DefaultDateTypeAdapter(Subclass.class, "yyyy"));
    }

    private static class Subclass extends Date {
    }
}
