/*
 * Plain JUnit tests, without Robolectric, for rules the app relies on: cart group ordering and
 * piece count, bonus ordering by expiry, request signing by ParamsSigner, and ID card number
 * checks. group builds CartGoodsList fixtures with chosen goods counts and an optional prompt, and
 * each test asserts exact results of one rule on hand-made data.
 */
package com.bellanix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bellanix.dao.BonusData;
import com.bellanix.dao.CartGoodsList;
import com.bellanix.dao.CartPrompt;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.cart.util.CartCountCalculator;
import com.bellanix.network.error.ParamsSigner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The rules that the cart, the coupons, the signed requests and the ID card form rest on. */
public class RulesTest {

    /**
     * Each number becomes one GoodsData with that goods_number. withPrompt adds a list holding one
     * empty CartPrompt, and the ordering checks use only whether that list is present.
     */
    private static CartGoodsList group(boolean withPrompt, int... numbers) {
        CartGoodsList group = new CartGoodsList();
        ArrayList<GoodsData> goods = new ArrayList<>();
        for (int number : numbers) {
            GoodsData data = new GoodsData();
            data.setGoods_number(number);
            goods.add(data);
        }
        group.setGoods(goods);
        if (withPrompt) {
            group.setPrompt(new ArrayList<>(Collections.singletonList(new CartPrompt())));
        }
        return group;
    }

    @Test
    public void cartGroupsWithoutPromptComeFirstAndCountAllPieces() {
        CartGoodsList prompted = group(true, 2);
        CartGoodsList plain = group(false, 1, 3);
        List<CartGoodsList> groups = new ArrayList<>(Arrays.asList(prompted, plain, group(true, 4)));
        Collections.sort(groups, new CartGoodsComparator());
        assertSame(plain, groups.get(0));
        // Two prompted groups compare as equal whatever their goods, while a prompted group
        // compares as 1 against a plain one, which is why the plain group sorts first.
        assertEquals(0, prompted.compareTo(group(true)));
        assertEquals(1, prompted.compareTo(plain));

        CartGoodsList empty = new CartGoodsList();
        // The count is 2 + (1 + 3) + 0 for the group with no goods set + 4 = 10 pieces.
        assertEquals(10, CartCountCalculator.calculate(new ArrayList<>(Arrays.asList(prompted, plain, empty, group(true, 4)))));
    }

    @Test
    public void bonusesSortBySoonestExpiry() {
        Gson gson = new Gson();
        BonusData late = gson.fromJson("{\"endtime\":\"2027-03-01\"}", BonusData.class);
        BonusData soon = gson.fromJson("{\"endtime\":\"2026-12-31\"}", BonusData.class);
        BonusData none = new BonusData();
        List<BonusData> list = new ArrayList<>(Arrays.asList(late, soon, none));
        Collections.sort(list, new BonusComparator());
        // A bonus without an endtime sorts before both dated ones, and the dated ones run from the
        // earlier endtime to the later.
        assertEquals(Arrays.asList(none, soon, late), list);
    }

    @Test
    public void signedBodyKeepsParamsAndSignsThemInKeyOrder() {
        Map<Object, Object> params = new LinkedHashMap<>();
        params.put(12, true);
        params.put("b", "2");
        params.put("a", "1");
        // The body is JSON: the Integer key 12 comes back as the string key "12", and its boolean
        // value is kept.
        JsonObject body = new Gson().fromJson(ParamsSigner.sign(params), JsonObject.class);
        assertEquals("1", body.get("a").getAsString());
        assertTrue(body.get("12").getAsBoolean());
        // Signing leaves the caller's map at its three entries, so the sign is added only to the
        // returned body.
        assertEquals(3, params.size());

        Map<Object, Object> reordered = new LinkedHashMap<>();
        reordered.put("a", "1");
        reordered.put("b", "2");
        reordered.put(12, true);
        String sign = body.get("sign").getAsString();
        // The same pairs put in a different order give the same sign, while changing one value
        // changes it.
        assertEquals(sign, new Gson().fromJson(ParamsSigner.sign(reordered), JsonObject.class).get("sign").getAsString());
        reordered.put("a", "9");
        assertNotEquals(sign, new Gson().fromJson(ParamsSigner.sign(reordered), JsonObject.class).get("sign").getAsString());
    }

    @Test
    public void idCardNeedsFormatRealBirthDateAndCheckDigit() {
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002X"));
        // Both an upper-case and a lower-case X are accepted as the check digit.
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002x"));
        assertTrue(IdCardValidator.isValidIdCard("440304200002291236"));
        // This number differs from the first only in its last character, so a wrong check digit
        // alone rejects it.
        assertFalse(IdCardValidator.isValidIdCard("110105194912310021"));
        // The birth date in this number is not a real day, so it fails even though the format
        // fits.
        assertFalse(IdCardValidator.isValidIdCard("110105202002301236"));
        // This number is one character short of 18. A null input is also rejected rather than
        // throwing.
        assertFalse(IdCardValidator.isValidIdCard("11010519491231002"));
        assertFalse(IdCardValidator.isValidIdCard(null));
    }
}
