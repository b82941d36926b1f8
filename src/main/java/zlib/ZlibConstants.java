package zlib;

import i4.k_2;

import j6.m_2;

public abstract class ZlibConstants {

    /**
     * Built once when the class loads and shared by every user.
     */
    public static final m_2 MASK = k_2.n("000000ffff");
}
