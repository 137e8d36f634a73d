package com.huawei.wienerchain.security;

/**
 * Identity of type sm2_with_sm3_java: the same SM2/SM3 certificate and algorithms as CryptoSm,
 * which already does them in Java through BouncyCastle.
 */
public class CryptoSmJava extends CryptoSm {
}
