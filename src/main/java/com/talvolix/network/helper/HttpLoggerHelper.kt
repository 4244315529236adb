/*
 * Reassembles OkHttp's line-by-line log output into one readable entry per HTTP exchange. Each
 * message is split into lines. Lines that look like JSON are unicode-decoded or pretty-printed
 * depending on TYPE, and lines containing '=' are URL-decoded. Every line is appended to a
 * per-instance buffer, which is emitted through Logger.d when an end-of-response marker arrives.
 * Exchanges logged through one instance at the same time therefore share and mix in that buffer.
 */
package com.talvolix.network.helper

import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.StringHandler
import com.orhanobut.logger.Logger
import okhttp3.logging.HttpLoggingInterceptor
import java.net.URLDecoder

class HttpLoggerHelper : HttpLoggingInterceptor.Logger {

    /**
     * Persists across log calls and holds every line since the last POST start or printed entry.
     */
    private val stringBuilder = StringBuilder()

    companion object{
        // LOG_TYPE  1只做unicode转码，其他格式化JSON；读取失败为-1
        val TYPE:Int by lazy {
            return@lazy try {
                // BuildConfig is looked up by name, so this module needs no compile-time reference
                // to the app. A missing class or field yields -1.
                val buildConfig=Class.forName("com.lorrilio.lifes.talvolix.BuildConfig")
                val field=buildConfig.fields.find {
                    it?.name=="LOG_TYPE"
                }
                // The value goes through toString and then toInt, so a non-numeric value throws
                // and also ends as -1 via the catch.
                field?.get(buildConfig)?.toString()?.toInt() ?: -1
            }catch (e:Throwable){
                Log.e(e)
                return@lazy -1
            }
        }
    }


    override fun log(message: String?) {
        if(null==message) return
        try {
            // Failures are caught per line inside the loop, so one bad line does not drop the rest
            // of the message.
            message.trimIndent()?.let {it->
                for ( msg in it.split("\n")){
                    try {
                        var line = msg.trimIndent()
                        if (line.startsWith("--> POST")) {
                            // A new POST line drops anything buffered before it.
                            stringBuilder.setLength(0)
                        }
                        if ((line.startsWith("{") && line.endsWith("}")) ||
                            (line.startsWith("[") && line.endsWith("]")) ||
                            line.startsWith("\r\n")
                        ) {
                            // Any value other than 1, including the -1 failure value, takes the
                            // JSON path: decodeUnicode and then formatJson.
                            if(1!=TYPE){
                                line = JsonHelper.formatJson(JsonHelper.decodeUnicode(line))
                            }else{
                                line = StringHandler.unicode2Chinese(line)
                            }
                        }else{
                            // 解码网络参数
                            if(line.contains("=")) {
                                try{
                                    // For example, 'a=1%26b=2' becomes 'a=1&b=2'. A malformed
                                    // escape throws, and the line is kept undecoded.
                                    line = URLDecoder.decode(line, "UTF-8")
                                }catch(e:Throwable){Log.e(e)}
                            }
                        }
                        stringBuilder.append(line + "\n")
                        // Prints everything since the last POST marker or printed entry as one log entry.
                        if (line.startsWith("<-- END HTTP")) {
                            // The buffer is cleared after each print, so requests that do not
                            // start with a POST line are still grouped per exchange.
                            Logger.d(stringBuilder.toString())
                            stringBuilder.setLength(0)
                        }
                    }catch (e:Throwable){
                        Log.e(e)
                    }
                }
            }
        }catch (e:Throwable){
            Log.e(e)
        }
    }
}
