package D3;

/** coil.disk.DiskCache. */
public interface k_2 extends coil.disk.DiskCache {
}
