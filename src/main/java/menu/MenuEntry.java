package menu;

/** A menu item's label: @Composable () -> String, compiled as (Composer, Int) -> String. */
public interface MenuEntry extends kotlin.jvm.functions.Function2 {
}
