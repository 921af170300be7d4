// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken: names a capability's type through its type argument.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public abstract class CapabilityToken<T>
{
	String getType()
	{
		return ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
	}
}
