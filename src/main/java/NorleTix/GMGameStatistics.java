package NorleTix;

import AlveVan.AlveVan_2;

public class GMGameStatistics extends AlveVan_2{
    
    /**
     * The Constants values start at AlveVan_2.limit, so this is the number of statistics
     * declared here.
     */
    public static final int limit = Constants.LIMIT.value - AlveVan_2.limit;
    
    /**
     * The entries must follow the Constants order, because lookups index by value minus
     * AlveVan_2.limit.
     */
    public static GMGameStatistics[] statistics = new GMGameStatistics[]{
        new GMGameStatistics(Constants.DropBomb.value,"DropBomb_stat",null),
        new GMGameStatistics(Constants.DesafiosCompletados.value,"DesafiosCompletados_stat","description"),
    };
      
    public static GMGameStatistics get(Constants es){
        return statistics[es.value - AlveVan_2.limit];
    }
    
    public static GMGameStatistics getByValue(int num){
        return statistics[num - AlveVan_2.limit];
    }
    
    public enum Constants{
        
        DropBomb,
        DesafiosCompletados,
        LIMIT;
        
        public int value;
        
        Constants(){
           // The offset places these values after the engine's own statistics.
           this.value = this.ordinal()+AlveVan_2.limit;
        } 
    }
    
    
    public GMGameStatistics(int value, String key, String description){
        super(value, key, description);
    }
   
}
