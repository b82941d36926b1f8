package vn.ua.messenger;

import W4.f_2;

/**
 * Declares only interfaces. Nothing here injects an activity or the application.
 */
public abstract class UAMessengerApp_HiltComponents$ViewModelC implements T4.c_2, f_2, Z4.a_2 {
}
