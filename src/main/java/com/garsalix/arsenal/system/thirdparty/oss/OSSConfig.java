/*
 * Builds an Alibaba Cloud OSS client from an endpoint and STS credentials. The constructor writes
 * its arguments into public static fields. Every instance, and any other code reading them,
 * therefore sees the values from the most recent construction. getOss reads those statics, not
 * per-instance state. It wraps the key id, secret and token in an STS credential provider and
 * pairs it with fixed connection limits.
 */
package com.garsalix.arsenal.system.thirdparty.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

/**
 * OSS配置
 */
public class OSSConfig {
    /**
     * Used only to build the OSSClient in getOss.
     */
    private Context context;
    public static String OSS_ENDPOINT = "";
    public static String OSS_ACCESS_KEY_ID = "*************";
    public static String OSS_ACCESS_KEY_SECRET = "*************";
    public static String SECURITY_TOKEN = "";

    /**
     * Overwrites the shared statics, so building a second OSSConfig changes what getOss returns on
     * an earlier instance too.
     */
    public OSSConfig(Context context, String ossEndpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        this.context = context;
        OSS_ENDPOINT = ossEndpoint;
        OSS_ACCESS_KEY_ID = accessKeyId;
        OSS_ACCESS_KEY_SECRET = accessKeySecret;
        SECURITY_TOKEN = securityToken;
    }

    public OSS getOss() {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                OSSConfig.OSS_ACCESS_KEY_ID,
                OSSConfig.OSS_ACCESS_KEY_SECRET,
                OSSConfig.SECURITY_TOKEN);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(context, OSSConfig.OSS_ENDPOINT, credentialProvider, conf);
    }


}
