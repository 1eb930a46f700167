/*
 * Defines the in-app store catalogue: a fixed table of store items, each with an SKU, texture,
 * quantity, consumable flag, category and dollar price, all indexed by the Constants enum. Lookups
 * go by enum, by raw index or by SKU, and `getByID` scans the table through `getConstant`.
 * Instances adjust their own state when resumed and build a size-clamped icon for menus.
 * `procesarCompra` reacts to a completed purchase, and only the remove-ads SKU has an effect here.
 */
package EltaTia;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.AGObjectStoreType;

import AGInAppPurchases.AGObjectStore;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import Menus.MainMenu;

public class ObjectStore extends AGObjectStore {

    /**
     * Ordinals double as indices into `objects`, so the enum order and the table order must match
     * entry for entry; LIMIT is one past the last real item and equals the table length.
     */
    public enum Constants{
        Null,
        Pack_Lives,
        Expand_lives,
        Half_time_replenish,
        RemoveADS,
        Stars_500,
        Stars_2000,
        Stars_5000,
        Stars_10000,
        Stars_20000,
        Coins_50,
        Special_Offer5b,
        Coins_700,
        Special_Offer15b,
        Coins_1600,
        LIMIT;
    

        /**
         * Each constant's value is its ordinal, e.g. Stars_500 is 5 and points at the sixth table
         * row.
         */
        public int value = ordinal();
    }
    
    
    public static String cdr(){

        return "B0SRspCZs8MtCb9FKDIAxKlj6dC6YmAN6LJgJFTIXLB/4p5GYZFQoJpklFqXWBIEIfhcILxfBCEcG";
    }
    
    static public final String clr = "qWP+O7txwAs7vPSUiF/CtaS1KdXc5Ec4YV";
    
    /**
     * Row i must describe Constants value i, because `get` and `getByNum` index straight into this
     * array. Null at index 0 is the fallback `getByID` returns when nothing matches. Rows without
     * an SKU (null) cannot be found by ID. The last argument is the dollar price, which
     * `PlayFab.ValidatePurchase` forwards to purchase logging.
     */
    public static ObjectStore[] objects = {
        /* Null */                      new ObjectStore(Constants.Null.value, null,                             AG2DRectTexture.AG2DRectTextureMake(0.f, 0.f, 0.f, 0.f, 0.f, 0.f  ),            0,      "description",                               false,  AGObjectStoreType.Others,               0),
        /* lives package */     new ObjectStore(Constants.Pack_Lives.value, null,               AG2DRectTexture.AG2DRectTextureMake(0.f, 0.f, 0.f, 0.f, 1024.f, 1024.f  ),           		20,     "pack_lives_description",                    true,   AGObjectStoreType.Lives,                0),
        /* expand life */       new ObjectStore(Constants.Expand_lives.value, null,             AG2DRectTexture.AG2DRectTextureMake(354.f, 166.f, 85.f, 103.f, 1024.f, 1024.f  ),           	200,     "expand_lives_description",                  false,  AGObjectStoreType.Lives,          		0),
        /* half lives replenish */      new ObjectStore(Constants.Half_time_replenish.value, null,     AG2DRectTexture.AG2DRectTextureMake(0.f, 0.f, 0.f, 0.f, 1024.f, 1024.f  ),       		200,   "half_time_replenish_description",        false,  AGObjectStoreType.Lives,                0),
        /* remove ADS */      new ObjectStore(Constants.RemoveADS.value, "remove_ads_bubblescannon",   Tx.iconRemoveADS,  0,      "description",                               false,  AGObjectStoreType.Others,               10),

        /* 500 Estrellas */     new ObjectStore(Constants.Stars_500.value, "500_stars",        		AGConstants.texturePrimaryCurrency,    1000,  "",                                          	true,   AGObjectStoreType.PrimaryCurrency,          1.99),
        /* 2000 Estrellas */    new ObjectStore(Constants.Stars_2000.value, "2000_stars",        	AGConstants.texturePrimaryCurrency,    4000,  "",                                           true,   AGObjectStoreType.PrimaryCurrency,          6.99),
        /* 5000 Estrellas */    new ObjectStore(Constants.Stars_5000.value, "5000_stars",        	AGConstants.texturePrimaryCurrency,    10000,  "",                                  		  true,   AGObjectStoreType.PrimaryCurrency,          15.99),
        /* 10000 Estrellas */   new ObjectStore(Constants.Stars_10000.value, "10000_stars",       	AGConstants.texturePrimaryCurrency,    20000,  "",                                  		  true,   AGObjectStoreType.PrimaryCurrency,          29.99),
        /* 20000 Estrellas */   new ObjectStore(Constants.Stars_20000.value, "20000_stars",       	AGConstants.texturePrimaryCurrency,    40000,  "",                                  		  true,   AGObjectStoreType.PrimaryCurrency,          49.99),

        /* 50 coins */          new ObjectStore(Constants.Coins_50.value, "50_coins",          AGConstants.textureSecondaryCurrency,   100,    "",                                           true,   AGObjectStoreType.SecondaryCurrency,          1.99),
        /* special offer */     new ObjectStore(Constants.Special_Offer5b.value, "saturday_offer_5b",          AGConstants.textureSecondaryCurrency,   700,    "",                                           true,   AGObjectStoreType.SecondaryCurrency,          4.99),
        /* 700 coins */         new ObjectStore(Constants.Coins_700.value, "700_coins",          AGConstants.textureSecondaryCurrency,   1500,  "",                                           true,   AGObjectStoreType.SecondaryCurrency,          11.99),
        /* special offer */     new ObjectStore(Constants.Special_Offer15b.value, "saturday_offer_15b",          AGConstants.textureSecondaryCurrency,   2500,    "",                                           true,   AGObjectStoreType.SecondaryCurrency,          13.99),
        /* 1600 coins */        new ObjectStore(Constants.Coins_1600.value, "1600_coins",          AGConstants.textureSecondaryCurrency,   3500,  "",                                           true,   AGObjectStoreType.SecondaryCurrency,          22.99),
    };

    /**
     * Equals the number of real table rows (15), so loops over 0..limit-1 never index past the
     * array.
     */
    static public final int limit = Constants.LIMIT.value;
    
    /**
     * Passes empty strings for the two extra superclass text arguments; every other value goes
     * through unchanged.
     */
    public ObjectStore(int value, String stringIDStore, final AG2DRectTexture texture, int gemasSalvarVida, String description, boolean isConsumable, AGObjectStoreType storeType, double priceInDollars) {

        super(value, stringIDStore, "", texture, gemasSalvarVida, "", description, isConsumable, storeType, priceInDollars);
    }
 

    
    @Override
    public void release() {
       super.release();   
    }
    
   
 
    
    /**
     * Each resume re-applies the weekend flag to the two special-offer rows only; every other item
     * keeps the superclass behaviour.
     */
    @Override
    public void onResume(double timeInterval) {
        
        super.onResume(timeInterval);
        
        if (value == Constants.Special_Offer5b.value || value == Constants.Special_Offer15b.value) {
            
            setWeekendPurchase(true);
            
        }
        
        
    }
    
    /**
     * The composed element starts at the texture's natural size, then each bound is checked in
     * turn. The scale factor is the bound divided by the original texture size, e.g. an original
     * width of 100 with minWidth 150 gives 1.5. The max checks run after the min checks, so when
     * the bounds conflict the maximum wins.
     */
    @Override
    public TorlaNix_2 icon(AG2DPoint desiredPosition,  float minWidth, float minHeight, float maxWidth, float maxHeight) {
        
        //aqui se podra devolver un icono u otro segun el tipo de compra que sea

        AGComposedElement retVal = new AGComposedElement(texture, desiredPosition, 2.f);
        
        // Looks up the remove-ads row's SKU; the null check below avoids comparing against rows
        // that have no SKU.
        String remove_ADS_Name = ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore;

        if (stringIDStore != null && remove_ADS_Name != null) {

            AGBasicString.compareStrings(stringIDStore , ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore );
        }
        
        if (retVal.shape.size.width < minWidth)     retVal.setSizeAndObjective(minWidth / retVal.texCoords.original.size.width);
        if (retVal.shape.size.height < minHeight)   retVal.setSizeAndObjective(minHeight / retVal.texCoords.original.size.height);
        if (retVal.shape.size.width > maxWidth)   retVal.setSizeAndObjective(maxWidth / retVal.texCoords.original.size.width);
        if (retVal.shape.size.height > maxHeight)   retVal.setSizeAndObjective(maxHeight / retVal.texCoords.original.size.height);
        return retVal;
   
                

    }
    
    /**
     * Indexes by ordinal; passing LIMIT reads past the end of the table and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ObjectStore get(Constants constants) {
      
        return objects[constants.value];
    }

    /**
     * No range check: the caller must pass 0..limit-1.
     */
    public static ObjectStore getByNum(int number) {
        return objects[number];
    }

    /**
     * Maps an ordinal back to its constant and turns an out-of-range index (negative or above 15)
     * into IllegalArgumentException. Index 15 is valid here and yields LIMIT.
     */
    public static Constants getConstant(int number) throws IllegalArgumentException
    {
        Constants constants;
        try
        {
            constants = Constants.values()[number];
        }
        catch ( ArrayIndexOutOfBoundsException e)
        {
            throw new IllegalArgumentException("Unknown enum ObjectStore.Constants :" + number);
        }
        return constants;
    }
    
     /**
      * Scans every real row and compares its SKU with ID. A later match overwrites an earlier one,
      * and with no match the Null row is returned instead of null, so callers test the value
      * against Constants.Null, as PlayFab does.
      */
     static public ObjectStore getByID(String ID) {
        
        ObjectStore retVal;
        
        retVal = get( Constants.Null );

        for (int i = 0; i < limit; i++) {
            ObjectStore obj = get(getConstant(i));
            if (AGBasicString.compareStrings(ID , obj.stringIDStore)) 
                retVal = obj;
        }

        return retVal;
     }
  
   
    

    /**
     * Only the remove-ads SKU triggers work; any other SKU falls through with no effect.
     */
    public static void procesarCompra(String sku, boolean isGratuito){

        String stringIDCompra = sku;

        if (AGBasicString.compareStrings(stringIDCompra , ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore ) ){

            //comprado remove ads

            if (AG.EM().VM().actualView != null && AGBasicString.compareStrings("MainMenu", AG.EM().VM().actualView.viewName.get())) {

                AG.EM().VM().changeView( new MainMenu() );
            }

        } 
        
    }

    
}
