package D;

/** androidx.compose.foundation.interaction.Interaction. */
public interface j_2 extends androidx.compose.foundation.interaction.Interaction {
}
