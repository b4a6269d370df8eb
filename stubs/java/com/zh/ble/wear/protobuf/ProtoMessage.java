// Stand-in for the runtime of the watch protocol's generated message classes (the vendor's generated
// code is not available). Its own wire format, spoken by the app and the watch stand-in alike: each set
// field as [number varint][value], fields numbered by name order; numbers, enums and booleans as
// varints, text, bytes and messages as [length varint][bytes], repeated fields as one entry per element.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public abstract class ProtoMessage implements Cloneable {

    /** Common type of the generated builders. */
    public abstract static class Builder {
    }

    private Field[] fields() {
        List<Field> list = new ArrayList<>();
        for (Field f : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        list.sort(Comparator.comparing(Field::getName));
        return list.toArray(new Field[0]);
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Field[] fields = fields();
            for (int i = 0; i < fields.length; i++) {
                Object v = fields[i].get(this);
                if (v instanceof List) {
                    for (Object e : (List<?>) v) write(out, i + 1, e);
                } else if (v != null && !isDefault(v)) {
                    write(out, i + 1, v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public int getSerializedSize() {
        return toByteArray().length;
    }

    private static boolean isDefault(Object v) {
        return v.equals(0) || v.equals(0L) || v.equals(false) || v.equals(0f) || v.equals(0d) || v.equals("")
                || (v instanceof ByteString && ((ByteString) v).isEmpty()) || (v instanceof Enum && number((Enum<?>) v) == 0);
    }

    private static void write(ByteArrayOutputStream out, int number, Object v) {
        varint(out, number);
        // Floats and doubles go out as varints of their raw bits, where protobuf writes fixed 4-
        // and 8-byte values; 1.5f takes five bytes here, and any negative float ten, because its
        // int bits are sign-extended to a long.
        if (v instanceof Integer || v instanceof Long) varint(out, ((Number) v).longValue());
        else if (v instanceof Boolean) varint(out, (Boolean) v ? 1 : 0);
        else if (v instanceof Float) varint(out, Float.floatToIntBits((Float) v));
        else if (v instanceof Double) varint(out, Double.doubleToLongBits((Double) v));
        else if (v instanceof Enum) varint(out, number((Enum<?>) v));
        else {
            byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8)
                    : v instanceof ByteString ? ((ByteString) v).toByteArray() : ((ProtoMessage) v).toByteArray();
            varint(out, b.length);
            out.write(b, 0, b.length);
        }
    }

    private static int number(Enum<?> e) {
        try {
            return (Integer) e.getClass().getMethod("getNumber").invoke(e);
        } catch (ReflectiveOperationException ex) {
            return e.ordinal();
        }
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    protected static <T extends ProtoMessage> T parse(T m, byte[] data) throws InvalidProtocolBufferException {
        try {
            int[] pos = {0};
            Field[] fields = ((ProtoMessage) m).fields();
            while (pos[0] < data.length) {
                int number = (int) readVarint(data, pos);
                // A field number past the last declared field makes the whole parse fail here,
                // where protobuf's parsers keep or skip unknown fields and carry on.
                if (number < 1 || number > fields.length) throw new InvalidProtocolBufferException("bad field " + number);
                Field f = fields[number - 1];
                if (f.getType() == List.class) {
                    Class<?> type = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    @SuppressWarnings("unchecked") List<Object> list = (List<Object>) f.get(m);
                    list.add(read(type, data, pos));
                } else {
                    // A singular message field that appears twice ends up holding only the last
                    // copy, where protobuf merges the two occurrences.
                    f.set(m, read(f.getType(), data, pos));
                }
            }
            return m;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new InvalidProtocolBufferException(e.toString());
        }
    }

    private static Object read(Class<?> type, byte[] data, int[] pos) throws ReflectiveOperationException, InvalidProtocolBufferException {
        if (type == int.class || type == Integer.class) return (int) readVarint(data, pos);
        if (type == long.class || type == Long.class) return readVarint(data, pos);
        if (type == boolean.class || type == Boolean.class) return readVarint(data, pos) != 0;
        if (type == float.class || type == Float.class) return Float.intBitsToFloat((int) readVarint(data, pos));
        if (type == double.class || type == Double.class) return Double.longBitsToDouble(readVarint(data, pos));
        if (type.isEnum()) return type.getMethod("forNumber", int.class).invoke(null, (int) readVarint(data, pos));
        int len = (int) readVarint(data, pos);
        if (len < 0 || pos[0] + len > data.length) throw new InvalidProtocolBufferException("truncated");
        byte[] b = Arrays.copyOfRange(data, pos[0], pos[0] + len);
        pos[0] += len;
        if (type == String.class) return new String(b, StandardCharsets.UTF_8);
        if (type == ByteString.class) return ByteString.copyFrom(b);
        ProtoMessage sub = (ProtoMessage) type.getDeclaredConstructor().newInstance();
        return parse(sub, b);
    }

    private static long readVarint(byte[] data, int[] pos) throws InvalidProtocolBufferException {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new InvalidProtocolBufferException("truncated varint");
            byte b = data[pos[0]++];
            v |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
        throw new InvalidProtocolBufferException("bad varint");
    }

    /** A copy whose repeated fields are lists of its own. */
    @SuppressWarnings("unchecked")
    protected <T extends ProtoMessage> T copy() {
        try {
            T c = (T) clone();
            for (Field f : fields()) {
                if (f.getType() == List.class) f.set(c, new ArrayList<>((List<?>) f.get(this)));
            }
            return c;
        } catch (ReflectiveOperationException | CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The set fields, one "name: value" line each; empty when none is set. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Field f : fields()) {
                Object v = f.get(this);
                if (v instanceof List) {
                    for (Object e : (List<?>) v) sb.append(f.getName()).append(text(e));
                } else if (v != null && !isDefault(v)) {
                    sb.append(f.getName()).append(text(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String text(Object v) {
        if (v instanceof ProtoMessage) return " {\n" + v + "}\n";
        if (v instanceof String) return ": \"" + v + "\"\n";
        if (v instanceof ByteString) return ": " + ((ByteString) v).size() + " bytes\n";
        return ": " + v + "\n";
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(toByteArray(), ((ProtoMessage) o).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
