/*
 * Exercises the SKU helpers in ProductSkusKt on a three-SKU shoe: red S available, red M sold out,
 * and blue M available. Products and SKUs are built through the sku and product helpers, which
 * pass null for the arguments these tests do not set. The tests cover picking a best SKU for a
 * size and colour, and listing sizes and colours with or without availability. They also cover
 * detecting a sold-out product, recognising no-size values, and finding an image URL by image id
 * and usage.
 */
package com.torvolio.android.pcf.formatting;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.pcf.core.models.PCFColor;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFProduct;
import com.torvolio.android.pcf.core.models.PCFSku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProductSkusTest {

    private final PCFColor red = new PCFColor("red", "Red", "#ff0000", null);
    private final PCFColor blue = new PCFColor("blue", "Blue", "#0000ff", null);
    private final PCFSku redS = sku("red-s", true, red, "S");
    private final PCFSku redM = sku("red-m", false, red, "M");
    private final PCFSku blueM = sku("blue-m", true, blue, "M");
    /**
     * The shoe varies by both colour and size, and red M being unavailable makes red with M a
     * sold-out combination.
     */
    private final PCFProduct shoe = product(asList(redS, redM, blueM), null);

    private static PCFSku sku(String id, boolean available, PCFColor color, String size) {
        // The third constructor argument follows availability as 1 or 0, and each SKU's
        // single-element list holds its own id.
        return new PCFSku(available, id, available ? 1 : 0, 90.0, 90.0, singletonList(id), color, size, null, null);
    }

    private static PCFProduct product(List<PCFSku> skus, Map<String, List<PCFImageResource>> images) {
        return new PCFProduct("p1", "Runner", null, 90.0, 90.0, skus, images, singletonList("i1"),
                null, null, null, null, null, null);
    }

    @Test
    public void bestSkuIsTheAvailableOneOfTheChosenColourAndSize() {
        // Blue M is the only SKU that is blue, size M and available at once.
        assertSame(blueM, ProductSkusKt.findBestSku(shoe, "M", blue));
    }

    @Test
    public void sizesAndColoursCountOnlyAvailableSkusUnlessAllAreAsked() {
        // Red has S, which is available, and M, which is sold out, so only S counts as available
        // while the all-sizes call returns both in SKU order.
        assertEquals(singletonList("S"), new ArrayList<>(ProductSkusKt.getAvailableSizesForColor(shoe, red)));
        assertEquals(asList("S", "M"), new ArrayList<>(ProductSkusKt.getAllSizesForColor(shoe, red)));
        // Across colours, S comes from red S and M from blue M, even though red M is sold out.
        assertEquals(asList("S", "M"), new ArrayList<>(ProductSkusKt.getAvailableSizes(shoe)));
        assertEquals(Collections.singleton(blue), ProductSkusKt.getAvailableColorsForSize(shoe, "M"));
        // Both colours have an M SKU, so asking for all colours ignores red M being sold out.
        assertEquals(new HashSet<>(asList(red, blue)), ProductSkusKt.getAllColorsForSize(shoe, "M"));
        // A colour found only on unavailable SKUs is not offered.
        PCFProduct greyUnavailable = product(asList(redS, sku("grey-l", false, new PCFColor("grey", "Grey", null, null), "L")), null);
        // Grey appears only on the unavailable grey-l, so lookup by its id finds nothing.
        assertNull(ProductSkusKt.findColorById(greyUnavailable, "grey"));
        assertFalse(ProductSkusKt.hasColorWithId(greyUnavailable, "grey"));
        assertTrue(ProductSkusKt.hasColorWithId(shoe, "red"));
    }

    @Test
    public void bestSkuMatchesOnlyWhatTheProductVariesBy() {
        // A sold-out combination gives nothing to add.
        assertNull(ProductSkusKt.findBestSku(shoe, "M", red));
        // Sizes only: the colour is ignored.
        PCFProduct sizesOnly = product(asList(sku("s", false, null, "S"), sku("m", true, null, "M")), null);
        // These SKUs carry no colour, so the red passed in has no effect and the available M is
        // returned.
        assertEquals("m", ProductSkusKt.findBestSku(sizesOnly, "M", red).getId());
        // Colours only: the size is ignored.
        PCFProduct coloursOnly = product(asList(sku("r", true, red, null), sku("b", true, blue, null)), null);
        assertEquals("b", ProductSkusKt.findBestSku(coloursOnly, "XL", blue).getId());
        // Neither: the first available SKU.
        PCFProduct plain = product(asList(sku("x", false, null, null), sku("y", true, null, null)), null);
        // With neither size nor colour, x is skipped for being unavailable and y is returned.
        assertEquals("y", ProductSkusKt.findBestSku(plain, null, null).getId());
        // Looking up by size alone ignores availability unless asked for an available one.
        assertSame(redM, ProductSkusKt.findSkuBySize(shoe, "M"));
        assertSame(blueM, ProductSkusKt.findAvailableSkuBySize(shoe, "M"));
    }

    @Test
    public void productsWithoutAvailableSkusAreSoldOut() {
        assertFalse(ProductSkusKt.isAllUnavailable(shoe));
        // A product with a null SKU list counts as all unavailable.
        assertTrue(ProductSkusKt.isAllUnavailable(product(null, null)));
        PCFProduct soldOut = product(singletonList(redM), null);
        assertTrue(ProductSkusKt.isAllUnavailable(soldOut));
        assertNull(ProductSkusKt.findBestSku(soldOut, "M", red));
        assertTrue(ProductSkusKt.getAvailableSizes(product(null, null)).isEmpty());
        // Both spellings count as the no-size value, while "N/A" does not.
        assertTrue(ProductSkusKt.isNoSizeValue("No Size"));
        assertTrue(ProductSkusKt.isNoSizeValue("nosize"));
        assertFalse(ProductSkusKt.isNoSizeValue("N/A"));
    }

    @Test
    public void imageUrlIsTheFirstImageOfTheIdWithTheUsageInAnyCase() {
        PCFProduct withImages = product(shoe.getSkus(), Collections.singletonMap("i1", asList(
                new PCFImageResource("https://img.example/small", "small"),
                new PCFImageResource("https://img.example/large", "large"))));
        // The usage "LARGE" still matches the image marked "large", so the usage comparison
        // ignores case.
        assertEquals("https://img.example/large", ProductSkusKt.getImageUrl(withImages, "i1", "LARGE"));
        assertNull(ProductSkusKt.getImageUrl(withImages, "i2", "large"));
        // The shoe was built with a null image map, so there is nothing to find.
        assertNull(ProductSkusKt.getImageUrl(shoe, "i1", "large"));
    }
}
