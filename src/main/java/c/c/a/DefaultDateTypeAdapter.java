/*
 * Converts java.util.Date, java.sql.Date and Timestamp values to and from JSON strings using a
 * pair of DateFormat instances built from one pattern or style. One instance is fixed to Locale.US
 * and the other uses the default locale. Writing formats with the US instance. Reading tries the
 * default-locale instance, then the US one, then ISO 8601, and wraps the result in the requested
 * Date subtype. Formatting and parsing happen only inside blocks synchronized on localFormat,
 * because DateFormat keeps mutable parse state.
 */
package c.c.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;

final class DefaultDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Target subtype: read copies the parsed Date into it, and the three-way constructor restricts
     * it to three classes.
     */
    private final Class<? extends Date> type;
    private final DateFormat usFormat;
    private final DateFormat localFormat;

    /**
     * Both formats share datePattern, such as "yyyy-MM-dd", and differ only in locale.
     */
    DefaultDateTypeAdapter(Class<? extends Date> type, String datePattern) {
        this(type, new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
    }

    @Override public String toString() {
        return "DefaultDateTypeAdapter(" + localFormat.getClass().getSimpleName() + ")";
    }

    public DefaultDateTypeAdapter(Class<? extends Date> type, int dateStyle, int timeStyle) {
        this(type, DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(
                dateStyle, timeStyle));
    }

    @Override public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // The lock is localFormat even though usFormat does the formatting, so writes and
        // parseDate share one monitor.
        synchronized (localFormat) {
            String dateFormatAsString = usFormat.format(value);
            out.value(dateFormatAsString);
        }
    }

    DefaultDateTypeAdapter(Class<? extends Date> type, DateFormat usFormat, DateFormat localFormat) {
        // Checked by identity, so any other class, including subclasses of these three, is
        // rejected here before read can reach its AssertionError branch.
        if (type != Date.class && type != java.sql.Date.class && type != Timestamp.class) {
            throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class +
                    ", or " + java.sql.Date.class + " but was " + type);
        }
        this.type = type;
        this.usFormat = usFormat;
        this.localFormat = localFormat;
    }

    @Override public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String dateString = in.nextString();
        Date date = parseDate(dateString);
        // For the SQL types the parsed millisecond value is copied into a new instance of that
        // type.
        if (type == Date.class) {
            return date;
        } else if (type == Timestamp.class) {
            return new Timestamp(date.getTime());
        } else if (type == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        } else {
            // This must never happen: type must be a Date
            // subclass.
            throw new AssertionError();
        }
    }

    /**
     * Parsing tries the local format first, then the US format, then ISO8601Utils.parse from position 0. If all
     * three fail, it throws JsonSyntaxException with the input and the last error.
     */
    private Date parseDate(String s) {
        synchronized (localFormat) {
            try {
                return localFormat.parse(s);
            } catch (ParseException ignored) {
            }
            try {
                return usFormat.parse(s);
            } catch (ParseException ignored) {
            }
            try {
                return ISO8601Utils.parse(s, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxException(s, e);
            }
        }
    }
}
