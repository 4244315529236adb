/*
 * RSA key generation, encryption, decryption, signing and verification, with keys and outputs
 * carried as Base64 strings through the inherited CodeHelper methods. A lazily created singleton
 * generates one 1024-bit key pair in memory at construction, and the one-argument overloads use
 * that pair: the public key to encrypt and verify, the private key to decrypt and sign.
 * Two-argument overloads take an explicit Base64 key instead. The core encrypt, decrypt, signature
 * and verify methods catch failures, log them and return null or false.
 */
package com.lorrilio.lifes.talvolix.override.push.helper;

import android.content.Context;

import com.talvolix.commonlib.helper.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA加解密封装。
 */


public class RSAHelper extends CodeHelper {
    private static RSAHelper mInstance;

    private final String PUBLIC_KEY = "PUBLIC_KEY";
    private final String PRIVATE_KEY = "PRIVATE_KEY";
    private final Context mContext;
    /**
     * Holds Base64 of the X.509-encoded public key and the PKCS#8-encoded private key; if
     * generation throws, entries stay missing and the one-argument overloads pass a null key,
     * which fails inside the catch.
     */
    private final Map<String, String> mKeyPairs;
    private final int RSA_KEY_SIZE = 1024;
    private final String KEY_PROVIDER = "BC";
    private final String KEY_ALGORITHM = "RSA";
    private final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    /**
     * Key generation runs here, so the first getInstance call pays its cost.
     */
    private RSAHelper() {
        mContext = AppHelper.getApplication();

        // 生成公钥私钥
        mKeyPairs = generatorKeyPair();
        Log.e(mKeyPairs.keySet().toString());
    }


    /**
     * Synchronized so concurrent first calls create one instance and one key pair.
     */
    public synchronized static RSAHelper getInstance() {
        if (mInstance == null) {
            mInstance = new RSAHelper();
        }
        return mInstance;
    }

    // 生成签名公钥私钥
    public Map<String, String> generatorKeyPair() {
        // An anonymous HashMap subclass fills itself in its instance initializer; each call makes
        // a fresh pair, and only the constructor's pair is kept in mKeyPairs.
        return new HashMap<String, String>() {{
            try {
                KeyPairGenerator kpg = KeyPairGenerator
                        .getInstance(KEY_ALGORITHM);
                /* RSA算法 */
                kpg.initialize(RSA_KEY_SIZE, new SecureRandom());
                KeyPair keyPair = kpg.generateKeyPair();

                PublicKey aPublic = keyPair.getPublic();
                PrivateKey aPrivate = keyPair.getPrivate();
                put(PUBLIC_KEY, encode(aPublic.getEncoded()));
                put(PRIVATE_KEY, encode(aPrivate.getEncoded()));
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }};
    }

    /**
     * @see #encrypt(byte[])
     */
    public String encryptBase64(String encryptContent) {
        return encryptBase64(mKeyPairs.get(PUBLIC_KEY), encryptContent);
    }

    /**
     * @see #encrypt(String, byte[])
     */
    public String encryptBase64(String key, String encryptContent) {
        String encryptedBase64 = null;
        do {
            // Converts with the default charset; a null encryptContent throws here, outside any
            // catch, while a failed encrypt yields null.
            byte[] encrypt = encrypt(key, encryptContent.getBytes());
            if (encrypt == null) {
                break;
            }

            encryptedBase64 = encode(encrypt);
        } while (false);
        return encryptedBase64;
    }

    /**
     * @see #decrypt(byte[])
     */
    public String decryptBase64(String encryptContent) {
        return decryptBase64(mKeyPairs.get(PRIVATE_KEY), encryptContent);
    }

    /**
     * @see #decrypt(String, byte[])
     */
    public String decryptBase64(String key, String encryptContent) {
        String decryptString = null;
        do {
            // Decodes the Base64 input, decrypts it and builds a string with the default charset;
            // a failed decryption yields null.
            byte[] encodedBytes = decrypt(key, decode(encryptContent));
            if (encodedBytes == null) {
                break;
            }
            decryptString = new String(encodedBytes);
        } while (false);
        return decryptString;
    }

    /**
     * @see #signature(String, byte[])
     */
    public String signature(byte[] data) {
        return signature(mKeyPairs.get(PRIVATE_KEY), data);
    }

    /**
     * @see #verify(String, byte[], String)
     */
    public boolean verify(byte[] data, String sign) {
        return verify(mKeyPairs.get(PUBLIC_KEY), data, sign);
    }

    /**
     * @see #encrypt(String, byte[])
     */
    public byte[] encrypt(byte[] data) {
        return encrypt(mKeyPairs.get(PUBLIC_KEY), data);
    }

    /**
     * @see #decrypt(String, byte[])
     */
    public byte[] decrypt(byte[] data) {
        return decrypt(mKeyPairs.get(PRIVATE_KEY), data);
    }

    /**
     * 加密
     */
    public byte[] encrypt(String key, byte[] data) {
        byte[] decBytes = null;
        do {
            try {
                // The KeyFactory uses the default provider; on any failure null is returned.
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
                Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                // The key must be Base64 of an X.509 public key, the form generatorKeyPair stores.
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decode(key)));
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                // PKCS#1 v1.5 padding allows at most key length minus 11 bytes per call: 128 - 11
                // = 117 bytes for a 1024-bit key; longer data throws and null is returned.
                decBytes = cipher.doFinal(data);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } while (false);

        return decBytes;
    }

    /**
     * 解密
     */
    public byte[] decrypt(String key, byte[] data) {
        byte[] decBytes = null;
        do {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
                Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                // The key must be Base64 of a PKCS#8 private key, matching the PRIVATE_KEY entry.
                PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decode(key)));
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                // Expects one ciphertext block, 128 bytes for a 1024-bit key, as encrypt produces.
                decBytes = cipher.doFinal(data);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } while (false);

        return decBytes;
    }

    // 签名实体内容
    public String signature(String key, byte[] data) {
        String signString = null;
        do {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
                Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
                PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decode(key)));
                signature.initSign(privateKey);
                signature.update(data);
                // SHA256withRSA signs the SHA-256 digest, so data of any length gives a 128-byte
                // signature with a 1024-bit key.
                byte[] encryptBytes = signature.sign();
                signString = encode(encryptBytes);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } while (false);

        return signString;
    }

    // 验证签名
    public boolean verify(String key, byte[] data, String sign) {
        boolean verify = false;
        do {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
                Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decode(key)));
                signature.initVerify(publicKey);
                signature.update(data);
                // A mismatch returns false, as does any exception, so false alone does not tell a
                // bad signature from a bad key.
                verify = signature.verify(decode(sign));
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } while (false);

        return verify;
    }
}
