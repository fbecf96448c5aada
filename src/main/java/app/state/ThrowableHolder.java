/*
 * Pairs a required map with an optional, replaceable Throwable. A string table is built once at
 * class load, and its first entry is the null-check message for the map. The four-argument
 * constructor follows Kotlin's default-argument convention and forwards to the two-argument one.
 */
package app.state;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds a map together with an optional Throwable.
 */
public class ThrowableHolder {
    /**
     * Only index 0 is read, as the message passed to Intrinsics.checkNotNull.
     */
    public static final String[] decodedStrings;
    public final Map solutions;
    public Throwable error;

    // Decodes the obfuscated string table.
    static {
        // The literal has seven chars, so reading encoded[8] throws ArrayIndexOutOfBoundsException
        // after chars 0 and 2 are swapped, and the catch block builds the table.
        char[] encoded = "5\u0ee4\u0e2f2\uff9a6N".toCharArray();
        String[] decoded = null;
        int pos = 0;
        try {
            char swap = encoded[0];
            encoded[0] = encoded[2];
            encoded[2] = swap;
            char otherSwap = encoded[8];
            encoded[8] = encoded[6];
            encoded[6] = otherSwap;
        } catch (Throwable e) {
            Throwable failure = e;
            outer: while (true) {
                int methodKey;
                char[] classChars;
                int next;
                try {
                    // Keys come from the top stack frame of the current throwable: the method
                    // name's hash masked to 16 bits, and the class name's chars. If reading them
                    // throws, that new throwable replaces failure and the step is retried.
                    StackTraceElement element = failure.getStackTrace()[0];
                    methodKey = element.getMethodName().hashCode() & 0xffff;
                    classChars = element.getClassName().toCharArray();
                    next = pos + 1;
                } catch (Throwable e2) {
                    failure = e2;
                    continue;
                }
                String[] table;
                int slot;
                try {
                    // The table size mixes the char at pos with methodKey. If allocation fails,
                    // for instance on a negative size, pos moves one char forward and the keys are
                    // read again.
                    table = new String[encoded[pos] ^ -18570 + ((short) Float.floatToIntBits(0.3074234F) ^ 0x2f8b) ^ methodKey];
                    slot = 0;
                } catch (Throwable e2) {
                    failure = e2;
                    pos = next;
                    continue;
                }
                while (true) {
                    pos = next + 1;
                    try {
                        int length = encoded[next] ^ 9 << (78384 >>> (Float.floatToIntBits(0.90046835F) ^ 0x3f66931c)) ^ methodKey;
                        char[] chars = new char[length];
                        int written = 0;
                        while (length > 0) {
                            int value = encoded[pos];
                            // The class-name char at pos, taken modulo the name's length, picks
                            // one of three XOR masks or none for this char.
                            int selector = classChars[pos % classChars.length] ^ 260046848 >>> Integer.parseInt("5dk", 30) >>> 2824;
                            int pending = 1;
                            int emit;
                            if (selector != 16) {
                                if (selector != 76) {
                                    if (selector != 92) {
                                        emit = 1;
                                    } else {
                                        value ^= 9;
                                        emit = 0;
                                    }
                                } else {
                                    value ^= 7168 >>> (char) 4326;
                                    emit = 0;
                                }
                            } else {
                                value ^= 0xffffffd6;
                                emit = 0;
                            }
                            // Whichever branch ran, this loop writes exactly one char and advances
                            // pos once.
                            while (true) {
                                if (emit != 0) {
                                    chars[written] = (char) value;
                                    written++;
                                    pos++;
                                    length--;
                                    pending = 0;
                                    emit = 0;
                                    continue;
                                }
                                if (pending == 0) {
                                    break;
                                }
                                emit = 1;
                            }
                        }
                        int nextSlot = slot + 1;
                        table[slot] = new String(chars).intern();
                        if (pos >= encoded.length) {
                            decoded = table;
                            break outer;
                        }
                        slot = nextSlot;
                        next = pos;
                    } catch (Throwable e2) {
                        // An exception inside an entry drops the partial table and restarts the
                        // outer loop with keys from this throwable.
                        failure = e2;
                        break;
                    }
                }
            }
        }
        decodedStrings = decoded;
    }

    public ThrowableHolder(Map map, Throwable error) {
        // A null map throws NullPointerException with decodedStrings[0] as its message.
        Intrinsics.checkNotNull(map, decodedStrings[0]);
        this.solutions = map;
        this.error = error;
    }

    /**
     * When bit 2 of mask is set, error counts as omitted and becomes null; mask 2 drops the given
     * error, mask 0 keeps it.
     */
    public ThrowableHolder(Map map, Throwable error, int mask, DefaultConstructorMarker marker) {
        this(map, (mask & 2) != 0 ? null : error);
    }

    public Object getValue() throws Throwable {
        return 1;
    }

    public final void setError(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }

    public final Map getMap() {
        return solutions;
    }
}
