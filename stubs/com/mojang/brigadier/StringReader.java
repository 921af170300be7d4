// Stand-in for Mojang's com.mojang.brigadier.StringReader: reads a command string from a cursor.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader
{
	private final String string;
	private int cursor;

	public StringReader(String string)
	{
		this.string = string;
	}

	public void expect(char c) throws CommandSyntaxException
	{
		if (this.cursor >= this.string.length() || this.string.charAt(this.cursor) != c)
			throw new CommandSyntaxException("Expected '" + c + "' at position " + this.cursor + ": " + this.string);
		this.cursor++;
	}

	public boolean readBoolean() throws CommandSyntaxException
	{
		int start = this.cursor;
		// Only letters are read here; brigadier's readBoolean also accepts a quoted word.
		while (this.cursor < this.string.length() && Character.isLetter(this.string.charAt(this.cursor)))
			this.cursor++;
		String value = this.string.substring(start, this.cursor);
		if (value.equals("true") || value.equals("false"))
			return value.equals("true");
		this.cursor = start;
		throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "' at position " + start + ": " + this.string);
	}

	public float readFloat() throws CommandSyntaxException
	{
		int start = this.cursor;
		while (this.cursor < this.string.length() && "0123456789.-".indexOf(this.string.charAt(this.cursor)) >= 0)
			this.cursor++;
		String value = this.string.substring(start, this.cursor);
		try
		{
			// Empty input fails here as an invalid float; brigadier reports an expected float
			// instead.
			return Float.parseFloat(value);
		}
		catch (NumberFormatException e)
		{
			this.cursor = start;
			throw new CommandSyntaxException("Invalid float '" + value + "' at position " + start + ": " + this.string);
		}
	}
}
