package com.my.target;

/** The screen a promo banner layout is shown in. */
public interface BannerHost {
}
