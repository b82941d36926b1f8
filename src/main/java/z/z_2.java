package z;

/** androidx.compose.animation.core.Easing; b() is transform(). */
public interface z_2 extends androidx.compose.animation.core.Easing {
    float b(float fraction);

    @Override
    default float transform(float fraction) {
        return b(fraction);
    }
}
