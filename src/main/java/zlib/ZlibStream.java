/*
 * Compresses or decompresses one message at a time with raw deflate, and the Buffer is shared
 * between the codec and these methods. Mode 1 builds an Inflater that reads from the buffer
 * through an InflaterSource. Any other mode builds a Deflater that writes into the buffer through
 * a DeflaterSink. With noContextTakeover the codec is reset before each message; otherwise its
 * dictionary persists, so messages must pass through in stream order. close shuts whichever source
 * or sink the mode created.
 */
package zlib;

import okio.Buffer;
import okio.DeflaterSink;
import okio.InflaterSource;
import okio.Okio;
import okio.Source;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibStream implements Closeable {

    public final int mode;
    public final boolean noContextTakeover;
    public final Buffer buffer;
    public final Object zlibState;
    public final Closeable stream;

    public ZlibStream(int mode, boolean noContextTakeover) {
        this.mode = mode;
       switch (mode) {
           case 1: {
               this.noContextTakeover = noContextTakeover;
               Buffer buffer = new Buffer();
               this.buffer = buffer;

               Inflater zlibState = new Inflater(true);
               this.zlibState = zlibState;

               InflaterSource zlibSource = new InflaterSource(Okio.buffer((Source) buffer), zlibState);
               this.stream = zlibSource;
               break;
           }

               default: {
                   this.noContextTakeover = noContextTakeover;

                   Buffer buffer = new Buffer();
                   this.buffer = buffer;

                   // Level -1 selects the default compression level, and true omits the zlib
                   // header and checksum.
                   Deflater zlibState = new Deflater(-1, true);
                   this.zlibState = zlibState;

                   DeflaterSink stream = new DeflaterSink(buffer, zlibState);
                   this.stream = stream;
               }
       }
    }

    /**
     * Deflates message in place. The flush's empty-block tail 0000ffff is dropped (a message
     * whose tail is not 000000ffff gets a 00 byte instead).
     */
    public final void deflate(okio.Buffer message) throws java.io.IOException {
        // The reset must come before the write so that this message shares no history with earlier
        // ones.
        if (this.noContextTakeover) {
            ((Deflater) this.zlibState).reset();
        }
        DeflaterSink sink = (DeflaterSink) this.stream;
        sink.write(message, message.size());
        sink.flush();
        okio.Buffer deflated = this.buffer;
        // If 10 deflated bytes end in 000000ffff, the first 6 move to message, including the
        // mask's leading 00. The last 4 are then discarded by clear.
        if (deflated.rangeEquals(deflated.size() - ZlibConstants.MASK.size(), ZlibConstants.MASK)) {
            message.write(deflated, deflated.size() - 4);
            deflated.clear();
        } else {
            // The appended 00 goes out with everything else, and writing the whole size leaves the
            // buffer empty.
            deflated.writeByte(0);
            message.write(deflated, deflated.size());
        }
    }

    /** Inflates message in place, adding back the 0000ffff tail that deflate dropped. */
    public final void inflate(okio.Buffer message) throws java.io.IOException {
        Inflater inflater = (Inflater) this.zlibState;
        if (this.noContextTakeover) {
            inflater.reset();
        }
        okio.Buffer deflated = this.buffer;
        deflated.writeAll(message);
        // writeInt is big-endian, so this appends 00 00 ff ff, the four bytes that deflate
        // removed.
        deflated.writeInt(0xffff);
        // Total is the read count once every buffered byte is consumed. For example, 100 already
        // read plus 14 buffered gives 114, and the loop keeps inflating until the inflater reaches
        // it, since one call may not use all the input.
        long total = inflater.getBytesRead() + deflated.size();
        do {
            ((InflaterSource) this.stream).readOrInflate(message, Long.MAX_VALUE);
        } while (inflater.getBytesRead() < total);
    }

    @Override
    public void close() throws java.io.IOException {
        switch (this.mode) {
            case 1:
                ((InflaterSource) this.stream).close();
                break;

                default:
                    ((DeflaterSink) this.stream).close();
        }
    }
}
