package com.jalleza.shebaocr.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type GlideRequests keeps as its defaults.
 */
public class GlideOptions extends RequestOptions {
}
