/*
 * Appends app values and request-header values as query parameters to URLs, and loads URLs into a
 * WebView. verifyAndBuildAppParameter adds the user token, user name, user id and a fixed flag to
 * the caller's maps. verifyAndBuildParameter then merges those maps with the request header
 * through buildParameter and appends only the keys the URL lacks or holds empty, keeping any
 * fragment at the end. parseQueryParameter supplies the existing values, and loadUrlAndAddHeader
 * runs http URLs through this step before loading them with headers. Errors are caught and logged
 * throughout, and the URL builders then return the URL they were given.
 */
package com.lorrilio.lifes.talvolix.override.handler;

import android.net.Uri;
import android.webkit.WebView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.RequestHeaderHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WebViewHandler {
   private WebViewHandler() {
   }
   
   /**
    * 生成AppContainer特有的标识码
    *
    * @param url 请求初始URL
    * @return 最终URL
    */
   public static String verifyAndBuildAppParameter(String url, final Map<?, ?>... params) {
      try {
         final HuiApplication context = HuiApplication.getInstance();
         Map<String, String> object = new HashMap<String, String>() {
            {
               put("token", context.getTocken());
               put("username", context.getUserName());
               put("zz_userid", context.getzUserId());
               put("Hshapp", StringHandler.format("%s", 1));
            }
         };
         Map<?, ?>[] array = null;
         // params is null only when a caller passes null explicitly; a call with no extra maps
         // gives an empty array and takes the else branch.
         if (params == null)
            array = new Map<?, ?>[]{object};
         else {
            array = new Map<?, ?>[params.length + 1];
            System.arraycopy(params, 0, array, 0, params.length);
            // The app map goes last, and buildParameter lets later maps overwrite earlier ones, so
            // token, username, zz_userid and Hshapp win over caller values with the same keys.
            array[array.length - 1] = object;
         }
         return verifyAndBuildParameter(url, array);
      } catch (Throwable ex) {
         Log.e(ex);
      }
      // Reached only if building the app map failed; the URL is then built from the caller's maps
      // alone.
      return verifyAndBuildParameter(url, params);
   }
   
   /**
    * 生成AppContainer特有的标识码
    *
    * @param url    请求初始URL
    * @param params 其他参数
    * @return 最终URL
    */
   public static String verifyAndBuildParameter(String url, Map<?, ?>... params) {
      try {
         final HuiApplication context = HuiApplication.getInstance();
         if (!StringHandler.isEmpty(url)) {
            StringBuilder newParam = new StringBuilder();
            Map<String, String> oldParam = parseQueryParameter(url);
            Map<String, String> object = new HashMap<String, String>() {
               {
                  buildParameter(this, params);
                  // Header values are added after all parameter maps, so they win over any
                  // parameter with the same key.
                  putAll(RequestHeaderHelper.buildHeader(context));
               }
            };
            Set<Map.Entry<String, String>> entry = object.entrySet();
            Iterator<Map.Entry<String, String>> it = entry.iterator();
            String urlWithoutFragment = url;
            String fragment = "";
            // The fragment is cut off and re-attached at the end, so new parameters land before
            // the '#'.
            int hashIndex = url.indexOf('#');
            if (hashIndex >= 0) {
               fragment = url.substring(hashIndex);
               urlWithoutFragment = url.substring(0, hashIndex);
            }
            String baseUrl = urlWithoutFragment;
            while (it.hasNext()) {
               Map.Entry<String, String> item = it.next();
               String key = item.getKey();
               String value = oldParam.get(key);
               // Keys whose current value in the URL is non-empty are left as they are; keys that
               // are missing (null) or empty get the new value.
               if (StringHandler.isEmpty(value)) {
                  if (value != null)
                     try {
                        urlWithoutFragment = urlWithoutFragment.replaceAll(String.format("&*%s=(null)*", key), "").replaceAll("\\?&", "?");
                     } catch (Throwable ex) {
                        Log.e(ex);
                     }
                  newParam.append(StringHandler.format("&%s=%s", key, Uri.encode(item.getValue())));
               }
            }
            if (!baseUrl.contains("?") || baseUrl.endsWith("?")) {
               newParam.reverse();
               newParam.setLength(newParam.length() - 1);
               if (!baseUrl.contains("?"))
                  newParam.append("?");
               newParam.reverse();
            }
            return StringHandler.format("%s%s%s", urlWithoutFragment, newParam, fragment);
         }
      } catch (Throwable ex) {
         Log.e(ex);
      }
      return url;
   }
   
   /**
    * goto a specify url with the default header
    *
    * @param url    a next step url
    * @param wbView a webView
    * @return a header
    */
   public static <T> T loadUrlAndAddHeader(String url, WebView wbView) {
      // The header map from RequestHeaderHelper is passed as T, so the overload takes its Map
      // branch and returns that same map.
      return (T) loadUrlAndAddHeader(url, wbView, RequestHeaderHelper.buildHeader(HuiApplication.getInstance()));
   }
   
   /**
    * goto a specify url and add a specify header
    *
    * @param url     a next step url
    * @param wbView  a webView
    * @param headers a specify header
    * @return a header
    */
   public static <T> T loadUrlAndAddHeader(String url, WebView wbView, T headers) {
      if (wbView != null)
         try {
            String _url = url;
            // With Map headers, URLs starting with "http" (https included) get the query
            // parameters added and other URLs load unchanged. Non-Map headers, including null,
            // fall back to the common header and the untouched URL.
            if (headers instanceof Map) {
               if (url != null && url.startsWith("http"))
                  _url = verifyAndBuildParameter(url);
               wbView.loadUrl(_url, (Map) headers);
            } else
               wbView.loadUrl(_url, RequestHeaderHelper.buildCommonHeader(HuiApplication.getInstance()));
            Log.e(StringHandler.format("Verify Url And Header:\nBegin -> %s\nAfter -> %s", url, _url));
         } catch (Throwable ex) {
            Log.e(ex);
         }
      // headers is returned unchanged, whether or not a WebView was given and whether or not
      // loading succeeded.
      return headers;
   }
   
   /**
    * 提取URL参数里的Key-Value值存入索引到Map中
    *
    * @param url Web请求指定好的URL
    * @return 封装好的Map数据
    */
   public static Map<String, String> parseQueryParameter(final String url) {
      final Map<String, String> path = new HashMap<String, String>();
      try {
         if (!StringHandler.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Set<String> paramNames = uri.getQueryParameterNames();
            // getQueryParameter gives the first value; when that value is empty, all values for
            // the name are joined with commas. So "?a=&a=1" yields ",1", and a name that has only
            // empty values stays "".
            for (String pName : paramNames)
               try {
                  String pValues = "";
                  try {
                     String pValue = uri.getQueryParameter(pName);
                     if (StringHandler.isEmpty(pValue)) {
                        List<String> param = uri.getQueryParameters(pName);
                        if (param != null) {
                           StringBuilder array = new StringBuilder();
                           for (String value : param)
                              array.append(value).append(",");
                           if (array.length() > 0) {
                              array.setLength(array.length() - 1);
                              pValues = String.valueOf(array);
                           }
                        }
                     } else
                        pValues = pValue;
                  } catch (Throwable ex) {
                     Log.e(ex);
                  }
                  // The name is stored even if reading its value failed, and then maps to "".
                  path.put(pName, pValues);
               } catch (Throwable ex) {
                  Log.e(ex);
               }
         }
      } catch (Throwable ex) {
         Log.e(ex);
      }
      return path;
   }
   
   /**
    * Copies every entry of each map into object as strings, so null keys or values become "null".
    * Later maps overwrite earlier ones, and a null map in the array is skipped after its exception
    * is logged. Returns the same object it was given, left untouched when object is null or array
    * is null or empty.
    */
   public static <T extends Map<String, String>> T buildParameter(T object, Map<?, ?>... array) {
      try {
         if (object != null && array != null && array.length > 0) {
            int len = array.length;
            for (int i = 0; i < len; i++) {
               Map<?, ?> item = array[i];
               try {
                  Set<? extends Map.Entry<?, ?>> entry = item.entrySet();
                  Iterator<? extends Map.Entry<?, ?>> it = entry.iterator();
                  while (it.hasNext()) {
                     Map.Entry<?, ?> param = it.next();
                     try {
                        object.put(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
                     } catch (Throwable ex) {
                        Log.e(ex);
                     }
                  }
               } catch (Throwable ex) {
                  Log.e(ex);
               }
            }
         }
      } catch (Throwable ex) {
         Log.e(ex);
      }
      return object;
   }
}
