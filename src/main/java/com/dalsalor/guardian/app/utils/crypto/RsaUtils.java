/*
 * Encrypts a UTF-8 string with an RSA public key supplied as encoded text and returns the
 * ciphertext as text via Base64Utils. Any failure along the way is printed and turns into a null
 * result rather than an exception.
 */
package com.dalsalor.guardian.app.utils.crypto;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    private static String keyMarker = "-----Rsa-----";

    /**
     * 公钥加密
     *
     * @param content   明文
     * @param publicKey 公钥
     * @return 密文
     */
    public static String encrypt(String content, String publicKey) {
        String result = null;
        try {
            PublicKey pbkey = createPublicKey("RSA", publicKey);
            // PKCS#1 v1.5 padding caps the plaintext at the key size in bytes minus 11, for
            // example 245 bytes with a 2048-bit key; longer input makes doFinal throw, which ends
            // in a null result.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pbkey);
            byte[] cipherBytes = cipher.doFinal(content.getBytes("UTF-8"));
            result = new String(Base64Utils.encode(cipherBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The type string goes straight to KeyFactory.getInstance, so encrypt's "RSA" selects the RSA
     * key factory.
     */
    private static PublicKey createPublicKey(String type, String data) throws NoSuchAlgorithmException, Exception {
        //把Base64编码的公钥字符串转换成字节数组
        byte[] bytesPublicKey = Base64Utils.decode(data);
        //指定要使用的公钥数据的RSA ASN.1编码(X.509)
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(bytesPublicKey);
        //获取RSA密钥工厂类的实例
        KeyFactory keyFactory = KeyFactory.getInstance(type);
        //生成指定类型的PublicKey对象
        return keyFactory.generatePublic(publicKeySpec);
    }

}
