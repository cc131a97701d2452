/*
 * Checks TradingAccount's own logic without a database: the company code taken from the first two
 * characters of the account code, and the MSA validity rule.
 */
package com.belnenia.misgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;

public class TradingAccountTest
{
    @Test
    public void companyCodeComesFromTheFirstTwoCharacters()
    {
        assertEquals("FOP", new TradingAccount("0112345").getCompCode());
        assertEquals("BelneNia", new TradingAccount("0212345").getCompCode());
    }

    @Test
    public void msaIsValidOnlyWhenSignedAndNotExpired()
    {
        Timestamp now = Timestamp.valueOf("2026-01-01 00:00:00");
        TradingAccount account = new TradingAccount("0212345");
        account.setMsaExpiryDate(Timestamp.valueOf("2026-06-30 00:00:00"));
        account.setMsaSigned(true);
        assertTrue(account.validMSA(now));
        account.setMsaSigned(false);
        assertFalse(account.validMSA(now));
        account.setMsaSigned(true);
        // An expiry equal to now already makes the MSA invalid, so validMSA needs the expiry to be
        // strictly after the given time.
        account.setMsaExpiryDate(now);
        assertFalse(account.validMSA(now));
    }
}
