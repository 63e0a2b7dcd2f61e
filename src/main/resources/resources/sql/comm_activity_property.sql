CREATE TABLE comm_activity_property (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	property_name VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
