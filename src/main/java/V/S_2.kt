package V

/** The declared type of Composer.Empty (R8 narrowed it to its anonymous class); the getter returns Any. */
typealias S_2 = Any
