package C1;

/**
 * Merged by id: 14 = Coil's EmptyNetworkObserver (always online), 4 = emoji2's flatbuffer Utf8Safe,
 * whose shared default is l_2.
 */
public final class d_2 implements J3.e_2 {
    public static d_2 l_2;

    public final int id;

    public d_2(int id) {
        this.id = id;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
