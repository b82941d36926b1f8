package vn.ua.messenger;

import W4.h_2;

/**
 * The interfaces listed decide what this component exposes. Including
 * MainActivity_GeneratedInjector is what makes MainActivity injectable here.
 */
public abstract class UAMessengerApp_HiltComponents$ActivityC implements T4.a_2, W4.a_2, h_2, Z4.a_2, MainActivity_GeneratedInjector {
}
