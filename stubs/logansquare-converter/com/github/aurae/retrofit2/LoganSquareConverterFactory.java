// Stand-in for com.github.aurae.retrofit2:converter-logansquare (LoganSquareConverterFactory), which no registry here serves.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads and writes JSON bodies with LoganSquare for the classes it has mappers for, and lists and
 * string-keyed maps of them. Any other type is declined (null), so the next factory takes it.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {
  private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

  public static LoganSquareConverterFactory create() {
    return new LoganSquareConverterFactory();
  }

  private LoganSquareConverterFactory() {
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    Class<?> item = mappedClass(type);
    if (item == null) {
      return null;
    }
    if (item == type) {
      return body -> {
        try (ResponseBody b = body) {
          return LoganSquare.parse(b.byteStream(), item);
        }
      };
    }
    boolean isList = rawType(type) == List.class;
    return body -> {
      try (ResponseBody b = body) {
        return isList ? LoganSquare.parseList(b.byteStream(), item) : LoganSquare.parseMap(b.byteStream(), item);
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    Class<Object> item = (Class<Object>) mappedClass(type);
    if (item == null) {
      return null;
    }
    if (item == type) {
      return value -> RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value));
    }
    if (rawType(type) == List.class) {
      return value -> RequestBody.create(MEDIA_TYPE, LoganSquare.serialize((List<Object>) value, item));
    }
    return value -> RequestBody.create(MEDIA_TYPE, LoganSquare.serialize((Map<String, Object>) value, item));
  }

  /** The class LoganSquare maps for this type (itself, or the items of a List or Map), or null. */
  private static Class<?> mappedClass(Type type) {
    if (type instanceof Class) {
      return LoganSquare.supports((Class<?>) type) ? (Class<?>) type : null;
    }
    if (type instanceof ParameterizedType) {
      Type[] args = ((ParameterizedType) type).getActualTypeArguments();
      Type item = args[args.length - 1];
      boolean container = rawType(type) == List.class
          || (rawType(type) == Map.class && args[0] == String.class);
      if (container && item instanceof Class && LoganSquare.supports((Class<?>) item)) {
        return (Class<?>) item;
      }
    }
    return null;
  }

  private static Type rawType(Type type) {
    return type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
  }
}
