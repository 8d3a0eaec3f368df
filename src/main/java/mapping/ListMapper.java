/*
 * Maps each element of a list through map, keeping order, into a new list sized to the input.
 */
package mapping;

import java.util.ArrayList;
import java.util.List;

public abstract class ListMapper<M,B>
{
    public abstract M map(B b);

    public List<M> mapAll(List<B> bList)
    {
        List<M> initList=new ArrayList<M>(bList.size());
        for(B b:bList)
        {
            initList.add(map(b));
        }
        return initList;
    }
}
