/*
 * Defines a shared table of result codes, each a Code built from a leading 1 or 0, a number, an
 * English phrase and a Chinese message. Entries built with 1 reuse HTTP status numbers. Entries
 * built with 0 number data-handling errors from 101 upward. Callers raise them through
 * exception(), as the delay queue executor does for empty and out-of-range arguments.
 */
package im.oen.boot.common.constant;

import im.oen.boot.common.data.Code;

/**
 * The fields are static and created when the class loads, so every caller shares these instances.
 */
public class OenCode {
    /**
     * 200 marks plain success, and 201, 202 and 204 below mark create or update, queued async work
     * and delete.
     */
    public static Code SUCCESS                       = new Code(1, 200,
            "OK", "请求已成功");
    public static Code UPDATE_SUCCESS                = new Code(1, 201,
            "Update Success", "新建或修改数据成功");
    public static Code REQUEST_ASYNC_QUEUE           = new Code(1, 202,
            "Request Async Queue", "一个请求已经进入后台排队（异步任务）");
    public static Code DEL_SUCCESS                   = new Code(1, 204,
            "Delete Success", "删除数据成功");
    /**
     * From here the 4xx numbers describe faults in the request itself, ending at 429.
     */
    public static Code BAD_REQUEST                   = new Code(1, 400,
            "Bad Request", "错误的请求");
    public static Code UNAUTHORIZED                  = new Code(1, 401,
            "Unauthorized", "未认证");
    public static Code FORBIDDEN                     = new Code(1, 403,
            "Forbidden", "拒绝执行");
    public static Code NOT_FOUND                     = new Code(1, 404,
            "Not Found", "资源未发现");
    public static Code METHOD_NOT_ALLOWED            = new Code(1, 405,
            "Method Not Allowed", "请求方法不被允许");
    public static Code NOT_ACCEPTABLE                = new Code(1, 406,
            "Not Acceptable", "请求不可接受");
    public static Code REQUEST_TIMEOUT               = new Code(1, 408,
            "Request Timeout", "请求超时");
    public static Code RESOURCE_REMOVED              = new Code(1, 410,
            "Resources Removed", "请求的资源被永久删除，且不会再得到的。");
    public static Code UNSUPPORTED_MEDIA_TYPE        = new Code(1, 415,
            "Unsupported Media Type", "请求中的类型并不是服务器中所支持的格式");
    /**
     * Per its message, 422 is for a validation failure while creating an object.
     */
    public static Code CHECK_ERROR                   = new Code(1, 422,
            "Check Error", "当创建一个对象时，发生一个验证错误。");
    public static Code LOCKED                        = new Code(1, 423,
            "Locked", "当前资源被锁定");
    public static Code UPGRADE_REQUIRED              = new Code(1, 426,
            "Upgrade Required", "必须升级协议");
    public static Code TOO_MANY_REQUESTS             = new Code(1, 429,
            "Too Many Requests", "太多的请求");
    /**
     * From here the 5xx numbers describe server-side failures, 500 through 505.
     */
    public static Code SERVER_ERROR                  = new Code(1, 500,
            "Internal Server Error", "服务器遇到了一个未曾预料的错误");
    public static Code NOT_IMPLEMENTED               = new Code(1, 501,
            "Not Implemented", "服务器不支持当前请求所需要的功能");
    public static Code BAD_GATEWAY                   = new Code(1, 502,
            "Bad Gateway", "错误的网关");
    /**
     * The Chinese message reads as server maintenance, which is narrower than the English phrase.
     */
    public static Code SERVICE_UNAVAILABLE           = new Code(1, 503,
            "Service Unavailable", "服务器维护");
    public static Code GATEWAY_TIMEOUT               = new Code(1, 504,
            "Gateway Timeout", "网关超时");
    public static Code VERSION_NOT_SUPPORTED         = new Code(1, 505,
            "Version Not Supported", "不支持的版本");
    // error
    public static Code RECEIVED_DATA_EMPTY           = new Code(0, 101,
            "Received Data Empty", "接收到的数据为空");
    /**
     * The 0 entries, numbered 101 to 114, overlap the HTTP 1xx range, so the leading 0, not the
     * number, marks them as this class's own error codes.
     */
    public static Code RECEIVED_FIELD_INVALID        = new Code(0, 102,
            "Received Field Invalid", "接收到的字段无效");
    public static Code DATA_ALREADY_EXISTS           = new Code(0, 103,
            "Data Already Exists", "数据已经存在");
    public static Code NUMBER_RANGE_ERROR            = new Code(0, 104,
            "Number Range Error", "数字范围错误");
    public static Code SERIALIZE_ERROR               = new Code(0, 105,
            "Serialization Error", "序列化错误");
    public static Code DIGEST_ERROR                  = new Code(0, 106,
            "Digest Error", "提取摘要信息错误");
    public static Code HTTP_DOWN_ERROR               = new Code(0, 107,
            "Http Download Error", "网络下载错误");
    public static Code ZIP_COMPRESS_ERROR            = new Code(0, 108,
            "Data compression failed", "数据压缩失败");
    public static Code ZIP_UNCOMPRESS_ERROR          = new Code(0, 109,
            "Data decompression failed", "数据解压失败");
    public static Code ENCRYPTION_FAILED             = new Code(0, 110,
            "Data encryption failed", "数据加密失败");
    public static Code DECRYPTION_FAILED             = new Code(0, 111,
            "Data decryption failed", "数据解密失败");
    /**
     * DelayQueueExecutor.run throws this one when the key or the task is empty.
     */
    public static Code PARAMETER_IS_EMPTY            = new Code(0, 112,
            "The parameter is empty", "参数为空");
    public static Code PARAMETER_FORMAT_ERROR        = new Code(0, 113,
            "The parameter format error", "参数格式错误");
    /**
     * DelayQueueExecutor.run throws this one when the delay is zero or negative.
     */
    public static Code PARAMETER_VALUE_RANGE_ERROR   = new Code(0, 114,
            "The parameter value range error", "参数值不在范围内");
}
