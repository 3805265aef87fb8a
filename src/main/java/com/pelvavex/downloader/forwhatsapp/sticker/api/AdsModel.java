package com.pelvavex.downloader.forwhatsapp.sticker.api;

/**
 * One entry of the ads API's answer to callAdsSplash: an ad unit id.
 */
public class AdsModel {
    public String id;
}
