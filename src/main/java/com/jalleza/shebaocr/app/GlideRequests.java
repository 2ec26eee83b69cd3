/*
 * Image-loading request manager that hands out GlideRequest builders in place of plain
 * RequestBuilder instances, so callers chaining off load or the as* methods keep the typed
 * builder. Every overridden base method forwards to a named twin such as bitmapBuilder or
 * loadString, and that twin calls the super implementation and casts the result. The casts rely on
 * the base class creating its builders through as(), which is overridden here to build a
 * GlideRequest. Default options pass through setRequestOptions, which wraps anything that is not
 * already GlideOptions.
 */
package com.jalleza.shebaocr.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Keeps stored options as GlideOptions: a plain RequestOptions is applied onto a fresh
   * GlideOptions before being handed to the base class, while a GlideOptions instance passes
   * through as is.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  /**
   * Every builder this manager creates is made here, carrying the shared Glide instance, this
   * manager and its context, so the GlideRequest casts in the methods below are backed by this
   * override.
   */
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  /**
   * Casts to GlideRequests so chaining keeps this type; the cast assumes the base method returns
   * this same manager.
   */
  @NonNull
  public GlideRequests applyRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  public GlideRequests setRequestOptionsDefault(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * Calls super.asBitmap rather than asBitmap, since asBitmap is overridden below to call this
   * method and the unqualified call would recurse without end; the same holds for every named twin
   * in this class.
   */
  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> bitmapBuilder() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @NonNull
  public GlideRequest<GifDrawable> gifBuilder() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> drawableBuilder() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadFile(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadResId(@DrawableRes @RawRes
      @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  /**
   * Deprecated to match the base load(URL) it backs; it forwards and casts like the other load
   * twins.
   */
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadObject(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnlyBuilder() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * Yields a File-typed builder for the model, unlike the load twins, which yield Drawable
   * builders.
   */
  @CheckResult
  @NonNull
  public GlideRequest<File> loadDownload(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> fileBuilder() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * The base default-option methods are routed to the named twins so that code holding a plain
   * RequestManager still goes through the GlideRequests-typed path.
   */
  @Override
  @NonNull
  public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return applyRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return setRequestOptionsDefault(requestOptions);
  }

  /**
   * The as* and download overrides keep their base return types in the signature but hand back the
   * GlideRequest built by the matching twin.
   */
  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Bitmap> asBitmap() {
    return bitmapBuilder();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> asDrawable() {
    return drawableBuilder();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<File> asFile() {
    return fileBuilder();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<GifDrawable> asGif() {
    return gifBuilder();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<File> download(@Nullable Object model) {
    return loadDownload(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<File> downloadOnly() {
    return downloadOnlyBuilder();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    return loadBitmap(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return loadDrawable(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Uri uri) {
    return loadUri(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable File file) {
    return loadFile(file);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@DrawableRes @RawRes
      @Nullable Integer resourceId) {
    return loadResId(resourceId);
  }

  /**
   * Overloads are resolved by static type at compile time, so a String held in an Object variable
   * lands here and goes to loadObject, not loadString.
   */
  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Object model) {
    return loadObject(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable String string) {
    return loadString(string);
  }

  @Override
  @Deprecated
  @CheckResult
  public RequestBuilder<Drawable> load(@Nullable URL url) {
    return loadUrl(url);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable byte[] model) {
    return loadBytes(model);
  }
}
