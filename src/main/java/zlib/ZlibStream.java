package zlib;

import b6.e_2;

import j6.b_2;
import j6.j_2;
import j6.u_2;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibStream implements Closeable {

    public final int mode;
    public final boolean noWrap;
    public final j_2 buffer;
    public final Object zlibState;
    public final Closeable stream;

    /**
     * Mode 1 builds the inflating side; every other mode builds the deflating side over a fresh
     * buffer.
     */
    public ZlibStream(int mode, boolean noWrap) {
        this.mode = mode;
       switch (mode) {
           case 1: {
               this.noWrap = noWrap;
               j_2 buffer = new j_2();
               this.buffer = buffer;

               // True selects raw deflate data, with no zlib header or checksum expected.
               Inflater zlibState = new Inflater(true);
               this.zlibState = zlibState;

               u_2 zlibSource = new u_2(b_2.c(buffer), zlibState);
               this.stream = zlibSource;
               break;
           }

               default: {
                   this.noWrap = noWrap;

                   j_2 buffer = new j_2();
                   this.buffer = buffer;

                   // Level -1 is the default compression level; true writes raw deflate without
                   // zlib wrapping.
                   Deflater zlibState = new Deflater(-1, true);
                   this.zlibState = zlibState;

                   e_2 stream = new e_2(buffer, zlibState);
                   this.stream = stream;
               }
       }
    }

    /**
     * Deflates message in place. The flush's empty-block tail 0000ffff is dropped (a message
     * whose tail is not 000000ffff gets a 00 byte instead).
     */
    public final void deflate(okio.Buffer message) throws java.io.IOException {
        if (this.noWrap) {
            ((Deflater) this.zlibState).reset();
        }
        e_2 sink = (e_2) this.stream;
        sink.write(message, message.size());
        sink.flush();
        okio.Buffer deflated = this.buffer.buffer;
        if (deflated.rangeEquals(deflated.size() - ZlibConstants.MASK.size(), ZlibConstants.MASK)) {
            message.write(deflated, deflated.size() - 4);
            deflated.clear();
        } else {
            deflated.writeByte(0);
            message.write(deflated, deflated.size());
        }
    }

    /** Inflates message in place, adding back the 0000ffff tail that deflate dropped. */
    public final void inflate(okio.Buffer message) throws java.io.IOException {
        Inflater inflater = (Inflater) this.zlibState;
        if (this.noWrap) {
            inflater.reset();
        }
        okio.Buffer deflated = this.buffer.buffer;
        deflated.writeAll(message);
        deflated.writeInt(0xffff);
        long total = inflater.getBytesRead() + deflated.size();
        do {
            ((u_2) this.stream).readOrInflate(message, Long.MAX_VALUE);
        } while (inflater.getBytesRead() < total);
    }

    @Override
    public void close() throws java.io.IOException {
        switch (this.mode) {
            case 1:
                ((u_2) this.stream).close();
                break;

                default:
                    ((e_2) this.stream).close();
        }
    }
}
