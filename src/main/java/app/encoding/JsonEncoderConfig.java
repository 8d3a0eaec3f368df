/*
 * Collects per-class encoders in two maps, one for object encoders and one for value encoders,
 * plus a fallback object encoder and a null-handling flag, and turns them into a DataEncoder. Each
 * call of the produced encoder builds a fresh AccountReceipt from the current state, adds the
 * value and closes it, so configuration has to be done before encoding for it to take effect.
 */
package app.encoding;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import encoderconfig.Configurator;
import encoderconfig.EncoderConfig;
import encoders.DataEncoder;
import encoders.DescriptionText;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

public final class JsonEncoderConfig implements EncoderConfig<JsonEncoderConfig> {
    /**
     * Shared fallback for classes found in neither map; its encode throws an EncodingException
     * naming the class.
     */
    private static final ObjectEncoder<Object> defaultObjectEncoder = UnknownTypeEncoder.getInstance();
    private static final ValueEncoder<String> stringEncoder = StringEncoder.getInstance();
    private static final ValueEncoder<Boolean> booleanEncoder = BooleanEncoder.getInstance();
    private static final DateEncoder dateEncoder = new DateEncoder();


    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    /**
     * Fallback handed to every AccountReceipt; no method here replaces the default.
     */
    private ObjectEncoder<Object> objectEncoder = defaultObjectEncoder;
    private boolean ignoreNulls = false;

    /**
     * Every new config starts with String, Boolean and Date as value encoders; a later
     * registerEncoder for one of these classes replaces it.
     */
    public JsonEncoderConfig() {
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(Date.class, dateEncoder);
    }


    public DataEncoder createFormatter() {
        return new DataEncoder() {
            @Override
            public void encode(Object value, Writer writer) throws IOException {
                // The maps and ignoreNulls are read when encode runs, not when createFormatter
                // ran, so a setIgnoreNulls call after creating the formatter still affects later
                // encodes.
                AccountReceipt objEncoder = new AccountReceipt(
                        writer, objectEncoders, valueEncoders, objectEncoder, ignoreNulls
                );

                objEncoder.add(value, false);
                objEncoder.close();
            }
        };
    }

    public JsonEncoderConfig configure(Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    public JsonEncoderConfig setIgnoreNulls(boolean value) {
        ignoreNulls = value;
        return this;
    }

    @Override
    public <T> JsonEncoderConfig registerEncoder(Class<T> clazz, ObjectEncoder<? super T> encoder) {
        // Putting into one map and removing from the other keeps each class in at most one map, so
        // the most recent registration wins.
        objectEncoders.put(clazz, encoder);
        valueEncoders.remove(clazz);
        return this;
    }

    public <T> JsonEncoderConfig registerValueEncoder(Class<T> clazz, ValueEncoder<? super T> encoder) {
        valueEncoders.put(clazz, encoder);
        objectEncoders.remove(clazz);
        return this;
    }

    private static final class DateEncoder implements ValueEncoder {
        private static final DateFormat formatter;
        static {
            // Literal T and Z in the pattern with the time zone forced to UTC: new Date(0) formats
            // as 1970-01-01T00:00:00.000Z.
            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Object obj, Object encoder) throws IOException {
            encode((Date)obj, (DescriptionText)encoder);
        }
        public void encode(Date obj, DescriptionText writer) throws IOException {
            writer.writeString(formatter.format(obj));
        }
    };
}
