/*
 * Checks that getAccountProfolio maps the securities and futures balance figures to the right
 * getters, in both static and instance forms, and what it gives for an unknown account.
 */
package com.belnenia.misgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

public class TradingAccountInfoUtilsTest extends MisDatabaseCase
{
    @Test
    public void securitiesProfileReadsEachFigureFromItsOwnColumn() throws Exception
    {
        TradingAccount account = new TradingAccount("0200002");
        TradingAccountProfolio profile = TradingAccountInfoUtils.getAccountProfolio(conn, account);
        // The profile holds the very account it was asked about.
        assertEquals(account, profile.getAccount());
        // Each expected figure is distinct, so a getter that read a neighbouring column would
        // fail.
        assertEquals(new BigDecimal("1001.00"), profile.getLedgerBalance());
        assertEquals(new BigDecimal("1007.00"), profile.getOtherCurrency());
        assertEquals(new BigDecimal("1013.00"), profile.getBuyBackBalance());
        assertEquals(new BigDecimal("1014.00"), profile.getAvailableBalance());
        assertEquals(new BigDecimal("1032.00"), profile.getAccruedInterest());
    }

    @Test
    public void futuresProfileReadsEachFigureFromItsOwnColumn() throws Exception
    {
        TradingAccountProfolio profile =
            new TradingAccountInfoUtils(conn, new TradingAccount("0100001")).getAccountProfolio();
        assertEquals(new BigDecimal("2001.00"), profile.getLedgerBalance());
        assertEquals(new BigDecimal("2033.00"), profile.getUnrealizedPL());
        assertEquals(new BigDecimal("2040.00"), profile.getswapContractBalance());
        // The futures figures include no accrued interest, so that getter stays null.
        assertNull(profile.getAccruedInterest());
    }

    @Test
    public void unknownAccountGivesAProfileWithNoAccount() throws Exception
    {
        // An unknown account gives a profile whose account is null, rather than a null profile.
        // Both the 02 and 01 prefixes are checked.
        assertNull(TradingAccountInfoUtils.getAccountProfolio(conn, new TradingAccount("0299999")).getAccount());
        assertNull(new TradingAccountInfoUtils(conn, new TradingAccount("0199999")).getAccountProfolio().getAccount());
    }
}
