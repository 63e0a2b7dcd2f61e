CREATE TABLE cms_column (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	owner_channel_id BIGINT,
	column_name VARCHAR(500),
	column_type INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
