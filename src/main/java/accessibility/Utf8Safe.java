package accessibility;

/** androidx.emoji2.text.flatbuffer.Utf8Safe, kept by id; defaultInstance is Utf8's shared default. */
public final class Utf8Safe {
    public static Utf8Safe defaultInstance;

    public final int id;

    public Utf8Safe(int id) {
        this.id = id;
    }
}
