/*
 * Checks the app's text formats: the MD5 password digest as lower-case hex, money with two
 * decimals and no grouping, and masked phone, QQ and ID card numbers.
 */
package com.belleren.gamegeneration.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The formats and checks that screens show and compare: password digests, money, masked numbers.
 */
public class FormatRulesTest {

    @Test
    public void passwordDigestIsLowerHexWithLeadingZeros() {
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", MD5Utils.md5Password("abc123"));
        // bytes below 0x10 keep their leading zero
        assertEquals("d47674ac2c7e54972b55dccb0338e717", MD5Utils.md5Password(""));
    }

    @Test
    public void moneyHasTwoDecimalsAndNoGrouping() {
        assertEquals("3.50", StringFormatUtils.getDoubleFormatMoney(3.5));
        // 1234.5 becomes 1234.50, with no thousands separator.
        assertEquals("1234.50", StringFormatUtils.getDoubleFormatMoney(1234.5));
        assertEquals("0.00", StringFormatUtils.getDoubleFormatMoney(0));
    }

    @Test
    public void numbersAreMasked() {
        // Keeps the first 3 and last 4 of the 11 digits and replaces the middle 4 with stars.
        assertEquals("138****5678", StringFormatUtils.getFormatPhoneNumber("13812345678"));
        assertEquals("", StringFormatUtils.getFormatPhoneNumber(""));
        // For 8 digits the first and last stay and the 6 between become only 4 stars, while the
        // 18-character ID card keeps one character at each end and masks all 16 between.
        assertEquals("1****8", StringFormatUtils.getFormatQQNumber("12345678"));
        assertEquals("4****************X", StringFormatUtils.getFormatIDCardNumber("44010119900101123X"));
    }
}
