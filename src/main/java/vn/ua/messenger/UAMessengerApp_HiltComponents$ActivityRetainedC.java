package vn.ua.messenger;

import X4.e_2;

/**
 * Declares the interfaces this retained component must implement. It adds no members of its own.
 */
public abstract class UAMessengerApp_HiltComponents$ActivityRetainedC implements T4.b_2, X4.a_2, e_2, Z4.a_2 {
}
